package com.welderel.ui.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Watches ACTION_CLOSE_SYSTEM_DIALOGS, which the system sends with a "reason" extra when the user
 * presses the home key ("homekey") or opens the recent apps ("recentapps").
 */
public class HomeWatcherReceiver extends BroadcastReceiver {
    private static final String TAG = "HomeWatcherReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            return;
        }
        String reason = intent.getStringExtra("reason");
        if ("homekey".equals(reason)) {
            Log.i(TAG, "home key pressed");
        } else if ("recentapps".equals(reason)) {
            Log.i(TAG, "recent apps opened");
        }
    }
}
