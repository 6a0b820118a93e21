package com.welderel.app.task;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welderel.app.App;

import org.jay.launchstarter.task.Task;

/** Start-up: creates the WeChat API object (App.wxApi) and registers the app id with it. */
public class InitWXTask extends Task {
    public static final String WX_APP_ID = "YOUR_WEIXIN_APP_ID";

    @Override
    public void run() {
        App.wxApi = WXAPIFactory.createWXAPI(mContext, WX_APP_ID, true);
        App.wxApi.registerApp(WX_APP_ID);
    }
}
