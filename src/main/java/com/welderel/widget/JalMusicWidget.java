/*
 * Handles taps on an app widget's buttons, where the tapped button's view id arrives as the
 * scheme-specific part of the intent's data Uri. A tap either toggles playback through a broadcast
 * to MusicService or tells MusicService to cancel. Everything runs inside one try block, and the
 * base AppWidgetProvider handling runs after it for every intent.
 */
package com.welderel.widget;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.welderel.R;
import com.welderel.ui.service.MusicService;

public class JalMusicWidget extends AppWidgetProvider {
    private boolean mStop = true;
    private String TAG = "JalMusicWidgetLog";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Uri data = intent.getData();
            // Button handling runs only on API 23 (M) and above. A missing data Uri or a
            // non-numeric scheme-specific part throws in the log call below and goes straight to
            // the catch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Log.e("点击了2", "" + Integer.parseInt(data.getSchemeSpecificPart()));
                if (intent.hasCategory(Intent.CATEGORY_ALTERNATIVE)) {
                    int buttonId = Integer.parseInt(intent.getData().getSchemeSpecificPart());
                    if (buttonId == R.id.im_bf) {
                        //控制音乐的播放与暂停
                        Log.e("数据的", "aaaaaaaaaa");
                        pushAction(context, 1);
                        // When no player exists yet, the service is also started with a position
                        // extra of 0.
                        if (MusicService.mlastPlayer == null) {
                            Intent intent1 = new Intent(context, MusicService.class);
                            Bundle b = new Bundle();
                            b.putInt("position", 0);
                            intent1.putExtras(b);
                            context.startService(intent1);
                        }
                    } else if (buttonId == R.id.im_close) {
                        final Intent stopIntent = new Intent(context, MusicService.class);
                        stopIntent.putExtra("type", "cancel");
                        context.startService(stopIntent);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onReceive(context, intent);
    }

    //点击控制按钮之后回调
    private void pushAction(Context context, int actionType) {
        Intent actionIntent = new Intent(MusicService.ACTION);
        actionIntent.putExtra(MusicService.KEY_USR_ACTION, actionType);
        context.sendBroadcast(actionIntent);
    }
}
