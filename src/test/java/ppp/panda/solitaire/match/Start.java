/*
 * The start: runs the app under Robolectric, its host, as a phone's home screen does. It launches
 * the LAUNCHER activity, follows the activities it starts, and runs the main looper second by
 * second; then, playing the native game's part, it sends the codes given on the command line to
 * Game.cppMsgSendToJava, one a second. It prints the log, each activity or intent started, each
 * activity that finishes, each notification or alarm, and (through ShadowGame) each native call.
 */
package ppp.panda.solitaire.match;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.cpp.Game;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * main runs the Run class under JUnit, so that Robolectric sets up the Android environment the app
 * needs.
 */
public class Start {
    public static void main(String[] args) {
        // JUnitCore creates Run itself and gives it no arguments, so the codes travel in a system
        // property. The arguments "8" and "3" become "8 3".
        System.setProperty("start.codes", String.join(" ", args));
        Result result = new JUnitCore().run(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The exit status is 0 when the run passes and 1 otherwise.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        Application app;
        Game game;
        /**
         * Activities launched and not yet seen finishing. report removes each one once it is
         * finishing.
         */
        final List<Activity> running = new ArrayList<>();
        /**
         * How many notifications and alarms have already been printed, so that each one is printed
         * only once.
         */
        int notifications;
        int alarms;

        @Test
        public void run() throws Exception {
            // Sends every log line to standard output.
            ShadowLog.stream = System.out;
            app = RuntimeEnvironment.getApplication();
            launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            // Six seconds let start-up run first. GameTest expects ad readiness to reach native
            // code at the fifth second.
            seconds(6);
            for (String code : System.getProperty("start.codes").trim().split("\\s+")) {
                // With no arguments the property is "", and splitting it yields one empty string,
                // which this check skips.
                if (!code.isEmpty()) {
                    System.out.println("> code " + code);
                    // Codes go to the last Game that was launched.
                    game.cppMsgSendToJava(Integer.parseInt(code));
                    seconds(1);
                }
            }
            // Two more seconds let the effects of the last code show.
            seconds(2);
        }

        void launch(Intent intent) throws Exception {
            System.out.println("> start " + intent.getComponent().getShortClassName());
            // The activity class comes from the intent's component name, so any activity of the
            // app can be launched this way.
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup drives the activity through create, start and resume.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            running.add(activity);
            if (activity instanceof Game) {
                game = (Game) activity;
            }
        }

        void seconds(int seconds) throws Exception {
            // Tenths of a second, so activities started on the way are launched when they are.
            for (int tenth = 0; tenth < seconds * 10; tenth++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                // Reporting after every tenth catches started activities soon after they start.
                report();
            }
        }

        void report() throws Exception {
            Intent started;
            // Drains every started intent. Only intents for this app's own package are launched,
            // and others, such as the store page or the share chooser, are only printed.
            while ((started = shadowOf(app).getNextStartedActivity()) != null) {
                System.out.println("> intent " + describe(started));
                if (started.getComponent() != null
                        && app.getPackageName().equals(started.getComponent().getPackageName())) {
                    launch(started);
                }
            }
            // Iterates over a copy, because finished activities are removed from running during
            // the loop.
            for (Activity activity : new ArrayList<>(running)) {
                if (activity.isFinishing()) {
                    System.out.println("> finished " + activity.getLocalClassName());
                    running.remove(activity);
                }
            }
            List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
            // The loop resumes from the count already printed, so only newly posted notifications
            // appear.
            for (; notifications < posted.size(); notifications++) {
                Notification notification = posted.get(notifications);
                System.out.println("> notification on " + notification.getChannelId() + ": "
                        + notification.extras.getCharSequence(Notification.EXTRA_TITLE));
            }
            List<ShadowAlarmManager.ScheduledAlarm> scheduled = shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
            for (; alarms < scheduled.size(); alarms++) {
                ShadowAlarmManager.ScheduledAlarm alarm = scheduled.get(alarms);
                // Prints the trigger time, the repeat interval and the intent the alarm delivers.
                System.out.println("> alarm at " + new java.util.Date(alarm.getTriggerAtMs()) + " every "
                        + alarm.getIntervalMs() + " ms: " + describe(shadowOf(alarm.operation).getSavedIntent()));
            }
        }

        static String describe(Intent intent) {
            // Recursing into EXTRA_INTENT lets a chooser also show the intent it shares.
            Intent shared = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            return intent + (intent.getData() == null ? "" : " " + intent.getData())
                    + (intent.getExtras() == null ? "" : " " + intent.getExtras())
                    + (shared == null ? "" : " sharing " + describe(shared));
        }
    }
}
