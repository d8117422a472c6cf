/*
 * Receives a broadcast and shows a notification that opens TodayWordActivity when tapped. It
 * builds the tap intent, wraps it in a PendingIntent, sets up the notification, and posts it only
 * when the broadcast's action equals Constants.APP_STRING_ID.
 */
package com.kr.turkish.custom.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.kr.turkish.R;
import com.kr.turkish.TodayWordActivity;
import com.kr.turkish.custom.Constants;

public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager nm = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent clickResultIntent = new Intent(context, TodayWordActivity.class);
        // If TodayWordActivity is already in the task, the activities above it are cleared and
        // that instance is brought to the front rather than stacking a new one on top.
        clickResultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // NOTIFICATION_ID is also the notification id, so each new notification replaces the
        // previous one instead of stacking.
        // FLAG_UPDATE_CURRENT reuses the pending intent for request code NOTIFICATION_ID and
        // refreshes its extras.
        PendingIntent cIntent = PendingIntent.getActivity(context, Constants.NOTIFICATION_ID, clickResultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // On Android 8 and later the channel "Default" must already be registered, or the system
        // will not show the notification.
        NotificationCompat.Builder b = new NotificationCompat.Builder(context, "Default")
                .setContentIntent(cIntent)
                .setSmallIcon(android.R.drawable.star_on)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.today_word_notification))
                .setAutoCancel(true);
        // The action must be non-null here; other actions build the notification but never post
        // it.
        if (intent.getAction().equals(Constants.APP_STRING_ID)) {
            nm.notify(Constants.NOTIFICATION_ID, b.build());
        }
    }
}
