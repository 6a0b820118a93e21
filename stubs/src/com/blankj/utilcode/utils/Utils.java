// Stand-in for the old AndroidUtilCode (com.blankj.utilcode.utils, not on Maven Central in this package):
// keeps the application context for the other helpers.
package com.blankj.utilcode.utils;

import android.content.Context;

public class Utils {
    static Context context;

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }
}
