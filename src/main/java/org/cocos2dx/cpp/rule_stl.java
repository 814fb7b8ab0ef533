/*
 * The daily reminder: Game schedules it with AlarmManager, and when the alarm fires it posts a
 * notification on the channel that Game.createNotificationChannel makes, titled with the app name,
 * that opens the launcher when tapped.
 */
package org.cocos2dx.cpp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import ppp.panda.solitaire.match.R;

public class rule_stl extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String appName = context.getString(R.string.app_name);
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, appName) : new Notification.Builder(context);
        PendingIntent open = PendingIntent.getActivity(context, 0,
                new Intent(context, crow_initialization.class), PendingIntent.FLAG_IMMUTABLE);
        builder.setSmallIcon(R.drawable.bg).setContentTitle(appName).setContentIntent(open).setAutoCancel(true);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(1, builder.build());
    }
}
