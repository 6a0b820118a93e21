// Stand-in for the old AndroidUtilCode: screen size.
package com.blankj.utilcode.utils;

import android.content.res.Resources;

public class ScreenUtils {
    public static int getScreenWidth() {
        return (Utils.context != null ? Utils.context.getResources() : Resources.getSystem()).getDisplayMetrics().widthPixels;
    }
}
