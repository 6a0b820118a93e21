// Stand-in for Baidu Mobstat (an analytics service, not rebuilt): events and page times are dropped.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    public static void onEvent(Context context, String id, String label) {
    }

    public static void onPageStart(Context context, String name) {
    }

    public static void onPageEnd(Context context, String name) {
    }
}
