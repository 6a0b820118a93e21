package com.welderel.commot.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class StatusBarUtils {
    /** The status bar height in px, 0 if the system does not say. */
    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getScreenWidth(Context context) {
        return UIUtil.getScreenWidth(context);
    }

    /** The usable height, without the navigation bar. */
    public static int getScreenHeight(Context context) {
        return UIUtil.getScreenHeight(context);
    }

    /** The full display height, navigation bar included. */
    public static int getTotalScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }
}
