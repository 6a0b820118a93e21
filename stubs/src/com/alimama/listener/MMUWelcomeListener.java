// Stand-in for the Alimama MMU ad SDK: the welcome (splash) ad callbacks.
package com.alimama.listener;

import com.alimama.config.MMUAdInfo;

public interface MMUWelcomeListener {
    void onWelcomeSucceed();

    void onWelcomeError(String error);

    void onWelcomeClose();

    void onWelcomeClickAd();

    void onWelcomeRealClickAd();

    void onRequestAdSuccess(MMUAdInfo adInfo);
}
