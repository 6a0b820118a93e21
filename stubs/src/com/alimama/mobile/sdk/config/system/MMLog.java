// Stand-in for the Alimama MMU ad SDK: its log.
package com.alimama.mobile.sdk.config.system;

import android.util.Log;

public class MMLog {
    public static void i(String message) {
        Log.i("MMU", message);
    }
}
