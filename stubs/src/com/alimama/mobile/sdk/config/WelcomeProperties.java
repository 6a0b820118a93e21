// Stand-in for the Alimama MMU ad SDK: a welcome (splash) ad request. With no ad, the splash shows its own
// image for the minimum time, then the SDK reports the welcome closed.
package com.alimama.mobile.sdk.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alimama.listener.MMUWelcomeListener;

public class WelcomeProperties extends MmuProperties {
    private final long minTime;
    private final MMUWelcomeListener listener;

    public WelcomeProperties(Context context, String slotId, long minTime, long maxTime, MMUWelcomeListener listener) {
        super(context, slotId);
        this.minTime = minTime;
        this.listener = listener;
    }

    @Override
    void answerNoAd() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.onWelcomeError("no ad"));
        handler.postDelayed(listener::onWelcomeClose, minTime);
    }
}
