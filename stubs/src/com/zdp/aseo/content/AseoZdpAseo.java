// Stand-in for the AseoZdpAseo ad SDK (an ad service, not rebuilt): it shows nothing.
package com.zdp.aseo.content;

import android.app.Activity;

public class AseoZdpAseo {
    public static final int SCREEN_TYPE = 1;

    public static void init(Activity activity, int type) {
    }
}
