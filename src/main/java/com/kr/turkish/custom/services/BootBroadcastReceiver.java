/*
 * Re-arms the local notification through Utils.startLocalNotification for every broadcast
 * received, whatever its action.
 */
package com.kr.turkish.custom.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.kr.turkish.custom.Utils;

public class BootBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Utils.startLocalNotification(context);
    }
}
