/*
 * Hosts the Cocos2d-x game activity and turns integer codes from native code into Android actions.
 * cppMsgSendToJava queues each code for CheckJniHandler, whose switch opens store pages, shares
 * text, closes the activity, shows ads or starts purchases. A message with what 20000 reschedules
 * itself about once per second and advances count, which orders start-up. The helper is
 * initialised at tick 3, the splash is hidden on ticks 4 and 5, and ads load at tick 5. From then
 * on, ad readiness goes to native code every third tick. count, lastShowAd and showVideo are
 * shared by the tick and the code branches, all on the handler's thread.
 */
package org.cocos2dx.cpp;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ironsource.mediationsdk.IronSource;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.Calendar;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;

import ppp.panda.solitaire.match.R;

public class Game extends AdsActivity {
    /**
     * Assigned in onCreate; cppMsgSendToJava dereferences it, so a call that arrives before
     * onCreate fails with a NullPointerException.
     */
    CheckJniHandler jniHandler;

    /**
     * Only writes the message to the log; nothing is forwarded anywhere.
     */
    public static void sendStatistics(String msg) {
        Log.e("fff", "sendStatistics" + msg);
    }

    /**
     * Created without an explicit looper, so it binds to the thread that runs onCreate and every
     * branch runs there, where views can be changed and activities started.
     */
    class CheckJniHandler extends Handler {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // Heartbeat tick: each tick performs whatever start-up step matches the new count
                // and then schedules the next tick one second later.
                if (msg.what == 20000) {
                    count++;
                    // Hides the splash on ticks 4 and 5; the second call finds the view already
                    // gone and changes nothing.
                    if (count > 3 && count <= 5) {
                        hideSplash();
                    }
                    // By tick 3 onCreate has stored this activity in CJni.game, so the
                    // helper receives it; exceptions here are swallowed so the tick chain keeps
                    // running.
                    if (count == 3) {
                        try {
                            Cocos2dxHelper.init(CJni.game);
                            TalkingDataSDK.getOAID(Game.this);
                        } catch (Exception e) {
                        }

                    }
                    if (count == 5) {
                        loadAds();
                    }
                    // With count at least 5, this fires on ticks 5, 8, 11 and so on, so native
                    // code gets video and offerwall readiness every three seconds once ads start
                    // loading.
                    if (count % 3 == 2) {
                        if (count >= 5) {
                            if (isVideoReady()) {
                                sendVideoStatus(1);
                            } else {
                                sendVideoStatus(0);
                            }
                            if (isOfferwallReady()) {
                                sendOfferwallStatus(1);
                            } else {
                                sendOfferwallStatus(0);
                            }
                        }
                    }
                    // Code 8 only raises showVideo; the video is shown here on the next tick, so a
                    // request waits up to about one second.
                    if (showVideo) {
                        showVideo = false;
                        showRewardVideo();
                    }
                    // Rescheduling comes last, so an exception thrown earlier in this branch is
                    // caught by the outer catch and no further tick is ever queued.
                    Message m = new Message();
                    m.what = 20000;
                    jniHandler.sendMessageDelayed(m, 1000);
                } else {
                    // Codes sent by native code; a code without a case falls through and does
                    // nothing.
                    switch (msg.what) {
                        case 0: {
                            Log.e("fff", "##### show good");

                            // Opens this app's own store page through a market URI. If no activity
                            // handles the URI, the exception is swallowed by the outer catch.
                            String packageName = getPackageName();
                            Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                            startActivity(appIntent);
                            break;
                        }
                        case 1:
                            // Builds a plain-text share from the subject and body resources, the
                            // app name and a store link for this package, then lets the user
                            // choose the target app.
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("text/plain");
                            intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.subject));
                            intent.putExtra(Intent.EXTRA_TEXT,
                                    getResources().getString(R.string.content)
                                            + " "
                                            + getResources().getString(com.bytedance.R.string.app_name)
                                            + " \n https://play.google.com/store/apps/details?id=" + getPackageName()
                            );
                            startActivity(Intent.createChooser(intent, getResources().getString(R.string.title)));
                            break;
                        case 2:
                            finish();
                            break;
                        case 3: {
                            Log.e("fff", "##### show ad");
                            // Rate limit shared with code 9: an interstitial shows on the first
                            // request, while lastShowAd is still 0, or once more than 20 ticks
                            // have passed. Example: after one shows at count 30, a request at 45
                            // is dropped and one at 51 goes through.
                            if ((count - lastShowAd) > 20 || lastShowAd == 0) {
                                showInterstitial();
                                lastShowAd = count;
                            }
                            break;
                        }
                        case 6:
                            Log.e("fff", "##### show rate");
                            break;
                        case 7:
                            Log.e("fff", "##### show more");
                            showOfferwall();
                            break;
                        case 8:
                            Log.e("fff", "##### show video ad");
                            // Handled later by the heartbeat; see the showVideo check there.
                            showVideo = true;
                            break;
                        case 9:
                            // Uses the same window and the same lastShowAd as code 3, so the two
                            // ad kinds together appear at most once per 20 ticks.
                            if ((count - lastShowAd) > 20 || lastShowAd == 0) {
                                showFullScreenVideo();
                                lastShowAd = count;
                            }
                            break;
                        case 10:
                            Log.e("fff", "#####  ANDROID_MSG_SHOW_OFFWALL");
                            break;
                        case 30: {
                            String packageName = getPackageName();
                            Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                            startActivity(appIntent);
                            break;
                        }
                        case 35:
                            Log.e("fff", "##### ANDROID_MSG_SHOW_START_AD");
                            // The request is dropped while CJni.appOpenAdManager is null.
                            if (CJni.appOpenAdManager != null) {
                                CJni.appOpenAdManager.showAdIfAvailable();
                            }
                            break;
                        case 51:
                            // Codes 51 to 89 map one-to-one to items 1 to 39, that is, item = code
                            // - 50.
                            buyItem(1);
                            break;
                        case 52:
                            buyItem(2);
                            break;
                        case 53:
                            buyItem(3);
                            break;
                        case 54:
                            buyItem(4);
                            break;
                        case 55:
                            buyItem(5);
                            break;
                        case 56:
                            buyItem(6);
                            break;
                        case 57:
                            buyItem(7);
                            break;
                        case 58:
                            buyItem(8);
                            break;
                        case 59:
                            buyItem(9);
                            break;
                        case 60:
                            buyItem(10);
                            break;
                        case 61:
                            buyItem(11);
                            break;
                        case 62:
                            buyItem(12);
                            break;
                        case 63:
                            buyItem(13);
                            break;
                        case 64:
                            buyItem(14);
                            break;
                        case 65:
                            buyItem(15);
                            break;
                        case 66:
                            buyItem(16);
                            break;
                        case 67:
                            buyItem(17);
                            break;
                        case 68:
                            buyItem(18);
                            break;
                        case 69:
                            buyItem(19);
                            break;
                        case 70:
                            buyItem(20);
                            break;
                        case 71:
                            buyItem(21);
                            break;
                        case 72:
                            buyItem(22);
                            break;
                        case 73:
                            buyItem(23);
                            break;
                        case 74:
                            buyItem(24);
                            break;
                        case 75:
                            buyItem(25);
                            break;
                        case 76:
                            buyItem(26);
                            break;
                        case 77:
                            buyItem(27);
                            break;
                        case 78:
                            buyItem(28);
                            break;
                        case 79:
                            buyItem(29);
                            break;
                        case 80:
                            buyItem(30);
                            break;
                        case 81:
                            buyItem(31);
                            break;
                        case 82:
                            buyItem(32);
                            break;
                        case 83:
                            buyItem(33);
                            break;
                        case 84:
                            buyItem(34);
                            break;
                        case 85:
                            buyItem(35);
                            break;
                        case 86:
                            buyItem(36);
                            break;
                        case 87:
                            buyItem(37);
                            break;
                        case 88:
                            buyItem(38);
                            break;
                        case 89:
                            buyItem(39);
                            break;
                        case 90:
                        case 91:
                        case 92:
                        case 93:
                        case 94:
                        case 95:
                        case 96:
                        case 97:
                        case 98:
                        case 99:
                        case 100:
                        case 101:
                        case 102:
                        case 103:
                        case 104:
                        case 105:
                        case 106:
                        case 107:
                        case 108:
                        case 109: {
                            // Codes 90 to 109 continue the same mapping to items 40 to 59: 90 + 40
                            // - 90 gives 40, and 109 + 40 - 90 gives 59.
                            buyItem(msg.what + 40 - 90);
                            break;
                        }
                        case 201:
                            // Reloads everything: the three formats also loaded at tick 5, then an
                            // interstitial request only if none is ready, then loadAdmobAds.
                            loadAds();

                            Log.e("fff", "#####  ANDROID_MSG_LOAD_ADS?????????????");
                            if (!IronSource.isInterstitialReady()) {
                                IronSource.loadInterstitial();
                            }

                            loadAdmobAds();
                            break;
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Heartbeat ticks since onCreate, roughly seconds; it is the clock for start-up steps and the
     * ad rate limit.
     */
    int count = 0;
    /**
     * Tick at which the last interstitial was shown through code 3 or 9; 0 means none has been
     * shown yet.
     */
    int lastShowAd = 0;
    /**
     * Set by code 8 and cleared by the next tick, which then shows the video.
     */
    boolean showVideo = false;
    /**
     * Full-screen splash added by showSplash and hidden by hideSplash.
     */
    private ImageView splashImageView = null;

    /**
     * The first tick is queued one second out, and CJni.game is set right after, well
     * before tick 3 reads it.
     */
    public void onCreate(Bundle savedInstanceState) {
        showSplash();
        super.onCreate(savedInstanceState);
        jniHandler = new CheckJniHandler();
        Message m = new Message();
        m.what = 20000;
        jniHandler.sendMessageDelayed(m, 1000);
        CJni.game = this;
        init();

        // Records the launch time under start_time in the config preferences; commit writes
        // synchronously.
        createNotificationChannel();
        Calendar calendar = Calendar.getInstance();
        long current = calendar.getTimeInMillis();
        SharedPreferences settings = getSharedPreferences("config", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong("start_time", current);
        editor.commit();

        if (calendar.get(Calendar.HOUR_OF_DAY) < 8) {
            calendar.set(Calendar.HOUR_OF_DAY, 10);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
        } else {
            calendar.set(Calendar.HOUR_OF_DAY, 20);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
        }
        Intent intent = new Intent(getApplicationContext(), rule_stl.class);
        intent.setAction(AppConfig.ea_Relational + "_NOTIFICATION_MESSAGE");
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY,
                PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE));
    }

    private void showSplash() {
        // Covers the window with the bg drawable stretched to fill, acting as a splash until the
        // heartbeat hides it.
        splashImageView = new ImageView(this);
        splashImageView.setImageResource(R.drawable.bg);
        splashImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        addContentView(
                splashImageView,
                new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT
                )
        );
    }

    public void hideSplash() {
        // GONE stops drawing the view and frees its layout space; nothing happens if showSplash
        // has not run.
        if (splashImageView != null) {
            splashImageView.setVisibility(View.GONE);
        }
    }

    private void createNotificationChannel() {
        // NotificationChannel is only available on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The app name resource serves as channel id, name and description. Creating a channel
            // whose id already exists does not change its importance, so calling this on every
            // launch keeps one channel.
            CharSequence name = getString(com.bytedance.R.string.app_name);
            String description = getString(com.bytedance.R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(getString(com.bytedance.R.string.app_name), name, importance);
            channel.setDescription(description);
            // Register the channel with the system
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    public void videoAdFinished() {
        // Runs the parent's handling first, then reports the finished video to native code with an
        // empty string argument.
        super.videoAdFinished();
        Log.e("videoAdFinished", "videoAdFinished");
        sendVideoWatched("");
    }

    public void openPlayStore(String packageName) {
        // Opens the store page of whatever package is passed, not only this app's.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        startActivity(intent);
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView cocos2dxSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Asks for an RGB 5-6-5 surface with no alpha, a 16-bit depth buffer and an 8-bit stencil
        // buffer.
        cocos2dxSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return cocos2dxSurfaceView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public void cppMsgSendToJava(int code) {
        // Entry point for native code: the code is queued rather than handled inline, so it runs
        // later on the handler's thread whatever thread calls this, in queue order.
        Message m = new Message();
        m.what = code;
        jniHandler.sendMessage(m);
    }

    public static native void notifyItemBought(int itemId);

    public static native void notifyOfferwallCoinsGot(int coins);

    public static int px2dip(Context context, float pxValue) {
        // Divides the value by the screen density and rounds half up by adding 0.5 before
        // truncating. At density 2.0, an input of 100 gives 50 and an input of 3 gives 2.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) ((pxValue / scale) + 0.5f);
    }

    public void hideNativeMid() {
        Log.e("fff", "############# hideNative ");
    }

    public static void onItemBought(int itemId) {
        // Static bridge: logs the id and passes it unchanged to native code.
        Log.e("fff", "#####onItemBought = " + itemId);
        notifyItemBought(itemId);
    }

    public static void onOfferwallCoinsGot(int coins) {
        // Static bridge: logs the amount and passes it unchanged to native code.
        Log.e("fff", "#####onOfferwallCoinsGot = " + coins);
        notifyOfferwallCoinsGot(coins);
    }

    public void loadAds() {
        // Loads three ad formats in turn; reached from heartbeat tick 5 and from code 201.
        Log.e("fff", "#############################loadAds#######################");
        loadTTFullScreenVideoAd();
        loadTTRewardAd();
        loadTTExpressAd();
    }

    public native static void notifyShowOurBigAd(int isShow);

    public static native void sendVideoStatus(int isReady);

    public static native void sendVideoWatched(String unused);

    public void winLevel(int level) {
    }

    public static native void sendOfferwallStatus(int isReady);

    public void showNativeMid() {
    }

    public void loadNativeAd() {
    }
}
