/*
 * Builds a notification that opens TodayWordActivity when tapped, and posts it only for broadcasts
 * whose action is com.kr.turkish.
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

public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager nm = (NotificationManager)
                context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);

        Intent clickResultIntent = new Intent(context, TodayWordActivity.class);
        clickResultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // One constant serves as both the PendingIntent request code and the notification id, so
        // each post replaces the previous notification instead of adding another.
        int notRand = 100;
        // FLAG_UPDATE_CURRENT reuses the existing PendingIntent for this request code and updates
        // its extras.
        PendingIntent cIntent = PendingIntent.getActivity(context, notRand, clickResultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Posted on the "Default" channel; setAutoCancel removes the notification once it is
        // tapped.
        NotificationCompat.Builder b = new NotificationCompat.Builder(context, "Default")
                .setContentIntent(cIntent)
                .setSmallIcon(android.R.drawable.star_on)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.today_word_notification))
                .setAutoCancel(true);
        // getAction() is null for an intent with no action, and calling equals on it then throws
        // NullPointerException. The builder above is created even when nothing is posted.
        if (intent.getAction().equals("com.kr.turkish")) {
            nm.notify(notRand, b.build());
        }
    }
}
