// Stand-in for the XBanner library (not on Maven Central): only the members this app calls.
package com.stx.xhb.xbanner;

import android.os.SystemClock;
import android.view.View;

/** A click listener that drops clicks coming less than a second after the last accepted one. */
public abstract class OnDoubleClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 1000;
    private long lastClickTime = Long.MIN_VALUE / 2;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_INTERVAL) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
