/*
 * Launcher screen that shows a splash layout, records launch data in the config preferences and
 * then starts Game. Two handlers on the main thread control timing: after 200 ms CheckJniHandler
 * starts Game with a fade, and after 3500 ms FinishHandler closes this screen.
 * AppConfig.noAds and startTimes are filled in here for other code to read.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Calendar;

import ppp.panda.solitaire.match.R;

public class crow_initialization extends Activity {
    CheckJniHandler mHandler;
    FinishHandler finishHandler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this screen is only being brought to the front of an existing task, it closes at
        // once, so this instance never starts a second Game.
        if((getIntent().getFlags()&Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)!=0){
            finish();
            return;
        }
        setContentView(R.layout.splash);

        if (!isGooglePlayServiceAvailable(this)) {
            new AlertDialog.Builder(crow_initialization.this)
                    .setTitle("Alert")
                    .setMessage("You need to install Google Play service")
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            finish();
                        }
                    })
                    .show();
        } else {

            SharedPreferences settings2 = getSharedPreferences("config", MODE_PRIVATE);
            // Only the exact value 10000 under no_ads raises the flag; any other value, including
            // the default 0, leaves it as it was.
            if (settings2.getInt("no_ads", 0) == 10000) {
                AppConfig.noAds = true;
            }
            // Number of earlier launches; the incremented value is written back below, so this run
            // sees the count from before it started.
            AppConfig.startTimes = settings2.getInt("start_times", 0);
            Log.e("fff", "startTimes = " + AppConfig.startTimes);
            // open the game after a short delay
            Message m = new Message();
            m.what = 0;
            mHandler = new CheckJniHandler();
            mHandler.sendMessageDelayed(m, 200);

            Message m2 = new Message();
            m2.what = 0;
            finishHandler = new FinishHandler();
            // Closes this screen about 3.3 seconds after Game is launched; Back is ignored until
            // then.
            finishHandler.sendMessageDelayed(m2, 3500);

            Calendar calendar=Calendar.getInstance();
            long current=calendar.getTimeInMillis();
            SharedPreferences settings = getSharedPreferences("config", MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putLong("start_time", current);
            editor.commit();
            // With 4 stored, this run sees startTimes 4 and stores 5 for the next launch.
            editor.putInt("start_times", AppConfig.startTimes + 1);
            editor.commit();
        }

    }

    public static boolean isGooglePlayServiceAvailable(Context context) {
        return true;
    }

    class CheckJniHandler extends Handler {
        /**
         * Launches Game, with the fade animation used both for Game entering and for this screen
         * leaving.
         */
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Intent intent = new Intent(crow_initialization.this, Game.class);
            startActivity(intent);
            overridePendingTransition(R.anim.animation_fade, R.anim.animation_fade);
        }
    }

    class FinishHandler extends Handler {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            finish();
        }
    }

    @Override
    public void onBackPressed() {

    }

}
