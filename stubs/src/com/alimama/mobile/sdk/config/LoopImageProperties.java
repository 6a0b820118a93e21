// Stand-in for the Alimama MMU ad SDK: a loop image ad request (answered "no ad").
package com.alimama.mobile.sdk.config;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alimama.listener.MMULoopImageListener;

public class LoopImageProperties extends MmuProperties {
    private MMULoopImageListener listener;

    public LoopImageProperties(Activity activity, String slotId) {
        super(activity, slotId);
    }

    public void setMmuLoopImageListener(MMULoopImageListener listener) {
        this.listener = listener;
    }

    @Override
    void answerNoAd() {
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onRequestAdFail(slotId, -1));
    }
}
