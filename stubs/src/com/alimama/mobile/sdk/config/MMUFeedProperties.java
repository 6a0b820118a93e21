// Stand-in for the Alimama MMU ad SDK: a feed ad request (answered "no ad").
package com.alimama.mobile.sdk.config;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alimama.listener.MMUFeedListener;

public class MMUFeedProperties extends MmuProperties {
    private MMUFeedListener listener;

    public MMUFeedProperties(Activity activity, String slotId) {
        super(activity, slotId);
    }

    public void setMMUFeedListener(MMUFeedListener listener) {
        this.listener = listener;
    }

    public void setAdSize(int width, int height) {
    }

    @Override
    void answerNoAd() {
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onRequestFeedAdFail(slotId, -1));
    }
}
