package com.welderel.commot.help;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.welderel.app.App;
import com.welderel.commot.utils.ToastUtils;

/**
 * WeChat Pay: the charge data from the server (appid, partnerid, prepayid, package, noncestr,
 * timestamp, sign) goes to WeChat as a PayReq. Without WeChat installed nothing is sent.
 */
public class WX {
    public static void WxPay(Activity activity, String data) {
        if (App.wxApi == null || !App.wxApi.isWXAppInstalled()) {
            ToastUtils.show("请先安装微信");
            return;
        }
        JSONObject json = JSON.parseObject(data);
        if (json == null) {
            ToastUtils.show("支付失败");
            return;
        }
        PayReq req = new PayReq();
        req.appId = json.getString("appid");
        req.partnerId = json.getString("partnerid");
        req.prepayId = json.getString("prepayid");
        req.packageValue = json.getString("package");
        req.nonceStr = json.getString("noncestr");
        req.timeStamp = json.getString("timestamp");
        req.sign = json.getString("sign");
        if (!App.wxApi.sendReq(req)) {
            ToastUtils.show("支付失败");
        }
    }
}
