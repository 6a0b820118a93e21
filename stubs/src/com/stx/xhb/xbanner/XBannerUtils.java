// Stand-in for the XBanner library (not on Maven Central): only the members this app calls.
package com.stx.xhb.xbanner;

import android.content.Context;

public final class XBannerUtils {

    private XBannerUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
