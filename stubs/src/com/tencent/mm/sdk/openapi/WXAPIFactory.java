// Stand-in for the old WeChat SDK (pay service, not rebuilt): there is no WeChat client, so the API
// registers but reports WeChat as not installed and sends nothing (a payment stays unpaid).
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            public boolean registerApp(String id) { return true; }
            public boolean isWXAppInstalled() { return false; }
            public boolean sendReq(BaseReq req) { return false; }
        };
    }
}
