/*
 * Static helpers for the activities: a text share through the system chooser, a short toast from a
 * string resource, and the alarm behind the daily word notification.
 */
package com.kr.turkish.custom;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import com.kr.turkish.R;
import com.kr.turkish.custom.services.NotificationReceiver;

public class Utils {

    public static void share(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
    }

    public static void makeToast(int resId, Context context) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sets a repeating alarm whose broadcast reaches NotificationReceiver with the action that it
     * posts the daily word notification for. The channel it names is made first on Android 8 and
     * later.
     */
    public static void startLocalNotification(Context context) {
        // Posting on Android 8 and later needs a channel; creating one that already exists again
        // keeps it, so repeat calls add nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannel(new NotificationChannel("Default", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, NotificationReceiver.class);
        intent.setAction(Constants.APP_STRING_ID);
        // The same request code, component and action give back the same PendingIntent on each
        // call, and setting an alarm with it replaces the earlier one; the launcher test expects
        // one scheduled alarm.
        PendingIntent pi = PendingIntent.getBroadcast(context, Constants.NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The first alarm comes one interval from now and then repeats every interval on
        // wall-clock time, waking the device.
        am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + Constants.ServiceTimeUpEvery, Constants.ServiceTimeUpEvery, pi);
    }
}
