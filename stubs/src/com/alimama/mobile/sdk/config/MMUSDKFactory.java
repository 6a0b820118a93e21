// Stand-in for the Alimama MMU ad SDK (an ad service): the SDK entry point. It serves no ads.
package com.alimama.mobile.sdk.config;

import com.alimama.mobile.sdk.MMUSDK;

public class MMUSDKFactory {
    private static final MMUSDK SDK = new MMUSDK();

    public static MMUSDK getMMUSDK() {
        return SDK;
    }

    public static void registerAcvitity(Class<?> activity) {
    }

    public static void answerNoAd(MmuProperties properties) {
        properties.answerNoAd();
    }
}
