/*
 * Checks Game's start-up and its non-ad native codes under Robolectric. Each test builds a fresh
 * Game and sends a code through cppMsgSendToJava with the main looper idled. It then reads the
 * next activity intent Game started, if there is one. The tests cover the splash over the GL view,
 * the notification channel, the daily reminder alarm, the start-up timeline by seconds, the store,
 * share and finish codes, and the static bridges to native code.
 */
package org.cocos2dx.cpp;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.nativegame.ShadowGame;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import ppp.panda.solitaire.match.R;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * Both code 0 and code 30 must open this store page, which is built by putting the package id
     * after "id=".
     */
    static final String STORE = "market://details?id=ppp.panda.solitaire.match";
    Game game;

    @Before
    public void start() {
        ShadowGame.calls.clear();
        game = Robolectric.buildActivity(Game.class).setup().get();
    }

    Intent send(int code) {
        game.cppMsgSendToJava(code);
        ShadowLooper.idleMainLooper();
        // Returns null when the code started no activity.
        return shadowOf(game).getNextStartedActivity();
    }

    @Test
    public void startUpSplashHelperReadinessChannelAndDailyReminder() {
        ViewGroup content = game.findViewById(android.R.id.content);
        // The GL surface is the first child of the content view. The splash image from
        // R.drawable.bg sits above it and is visible at start.
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        ImageView splash = (ImageView) content.getChildAt(1);
        assertEquals(R.drawable.bg, shadowOf(splash.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, splash.getVisibility());
        assertTrue(game.getSharedPreferences("config", 0).getLong("start_time", 0) > 0);
        NotificationManager notifications = game.getSystemService(NotificationManager.class);
        assertEquals("Solitaire", notifications.getNotificationChannel("Solitaire").getName());

        // Only the next scheduled alarm is checked. It repeats daily at 10:00 or 20:00 on the hour
        // and delivers to rule_stl.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(game.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertTrue(Arrays.asList(10, 20).contains(at.get(Calendar.HOUR_OF_DAY)));
        assertEquals(0, at.get(Calendar.MINUTE));
        Intent reminder = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("102_NOTIFICATION_MESSAGE", reminder.getAction());
        assertEquals(rule_stl.class.getName(), reminder.getComponent().getClassName());

        ShadowLooper.idleMainLooper(3, SECONDS);
        // At 3 seconds, native init has been logged and CJni.game points at this Game, while the
        // splash is still up.
        assertEquals("init Game", ShadowLog.getLogsForTag("Cocos2dxHelper").get(0).msg);
        assertSame(game, CJni.game);
        assertEquals(View.VISIBLE, splash.getVisibility());
        ShadowLooper.idleMainLooper(1, SECONDS);
        // The splash hides between the third and fourth second.
        assertEquals(View.GONE, splash.getVisibility());
        assertEquals(Collections.emptyList(), ShadowGame.calls);
        ShadowLooper.idleMainLooper(1, SECONDS);
        // At 5 seconds the first pair of native calls arrives, together with a loadAds log under
        // the tag "fff". AdsTest shows this pair is the video and offerwall readiness.
        assertEquals(2, ShadowGame.calls.size());
        assertTrue(ShadowLog.getLogsForTag("fff").get(0).msg.contains("loadAds"));
        ShadowLooper.idleMainLooper(2, SECONDS);
        assertEquals(2, ShadowGame.calls.size());
        ShadowLooper.idleMainLooper(1, SECONDS);
        // Nothing more has arrived by 7 seconds, and a second pair has arrived by 8 seconds.
        assertEquals(4, ShadowGame.calls.size());
    }

    @Test
    public void reminderPostsNotificationThatOpensLauncher() {
        ShadowAlarmManager alarms = shadowOf(game.getSystemService(AlarmManager.class));
        // Fires the alarm at once instead of waiting for its trigger time, then runs the posted
        // work so the receiver runs.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        ShadowLooper.idleMainLooper();
        Notification notification = shadowOf(game.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        // Both the channel id and the title are the app name, "Solitaire".
        assertEquals("Solitaire", notification.getChannelId());
        assertEquals("Solitaire", notification.extras.getCharSequence(Notification.EXTRA_TITLE));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(crow_initialization.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void codes0And30AndOpenPlayBrusselsOpenStorePages() {
        assertEquals(STORE, send(0).getDataString());
        assertEquals(STORE, send(30).getDataString());
        game.openPlayStore("other.app");
        assertEquals("market://details?id=other.app", shadowOf(game).getNextStartedActivity().getDataString());
    }

    @Test
    public void code1SharesSubjectAndTextThroughChooser() {
        // The intent started is a chooser titled "Share with" that wraps the plain-text share
        // intent.
        Intent chooser = send(1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("Come and play Solitaire", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("I am playing Solitaire \n https://play.google.com/store/apps/details?id=ppp.panda.solitaire.match",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void code2FinishesGame() {
        send(2);
        assertTrue(game.isFinishing());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void bridgesPassValuesToNativeCodeAndPx2dipDividesByDensity() {
        Game.onItemBought(7);
        Game.onOfferwallCoinsGot(30);
        assertEquals(Arrays.asList("notifyItemBought(7)", "notifyOfferwallCoinsGot(30)"), ShadowGame.calls);
        // 100 / 2 = 50, 3 / 2 = 1.5 gives 2, and 0.9 / 2 = 0.45 gives 0, so px2dip rounds to the
        // nearest dip with halves rounded up.
        assertEquals(50, Game.px2dip(game, 100));
        assertEquals(2, Game.px2dip(game, 3));
        assertEquals(0, Game.px2dip(game, 0.9f));
    }
}
