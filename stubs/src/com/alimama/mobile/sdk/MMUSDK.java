// Stand-in for the Alimama MMU ad SDK (an ad service): every ad request is answered "no ad".
package com.alimama.mobile.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alimama.mobile.sdk.config.MMUSDKFactory;
import com.alimama.mobile.sdk.config.MmuProperties;

public class MMUSDK {
    public void init(Application application) {
    }

    public void attach(MmuProperties properties) {
        MMUSDKFactory.answerNoAd(properties);
    }

    public boolean accountServiceHandleResult(int requestCode, int resultCode, Intent data, Activity activity) {
        return false;
    }
}
