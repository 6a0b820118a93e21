/*
 * Starts an Alipay app payment and reports its result, and builds the order strings used for
 * signing. toAliPay runs the SDK's blocking payV2 on a new thread and sends the result map to a
 * static Handler. The Handler wraps the map in PayResult and shows a toast for success (status
 * 9000, also posting "paysuccess"), cancel (6001) or any other failure. createSign joins fixed
 * request fields with raw values, createEncodeSign does the same with some values URL-encoded, and
 * preSha1 passes createSign's lowercased output to SignUtils.getSign.
 */
package com.welderel.commot.help;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.welderel.app.utils.JsonUtils;
import com.welderel.app.utils.SignUtils;
import com.welderel.commot.bean.AliPayOrderBean;
import com.welderel.commot.utils.EventBusUtils;
import com.welderel.commot.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ALi {
    /**
     * The what value that marks a message as a payment result for mHandler.
     */
    static final int SDK_PAY_FLAG = 1001;
    /**
     * Cancel and failure texts start empty and are filled by toAliPay before each payment.
     */
    private static String cancel = "";
    private static String failed = "";

    /**
     * A Handler built without a Looper binds to the Looper of the thread where ALi's static fields
     * are initialised, and handleMessage runs there.
     */
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // msg.obj is the map that payV2 returned, so this cast matches what toAliPay
                // sends.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultInfo, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    ToastUtils.show("支付成功");

                    // The event is the plain string "paysuccess", so subscribers must match on
                    // that string.
                    EventBusUtils.postEvent("paysuccess");
                } else {
                    // 判断resultStatus 为非“9000”则代表可能支付失败
                    if (TextUtils.equals(resultInfo, "6001")) {
                        // 6001 代表用户取消支付
                        ToastUtils.show(cancel);
                    } else {
                        // 其他值判断为支付失败
                        ToastUtils.show(failed);
                    }
                }
            }
        }
    };

    /**
     * aliParam is the full order string, passed unchanged to payV2.
     */
    public static void toAliPay(String aliParam, Activity mActivity) {
        Log.d("----", "toAliPay: " + aliParam);
        cancel = "支付取消";
        failed = "支付失败";
        Runnable payRunnable = () -> {
            String orderInfo = aliParam;
            PayTask alipay = new PayTask(mActivity);
            Log.d("----", "toAliPay: " + alipay.getVersion());
            // payV2 blocks until the payment ends and returns a map whose resultStatus, result and
            // memo keys PayResult reads.
            Map<String, String> result = alipay.payV2(orderInfo, true);

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            // Hands the result from the worker thread to the handler's thread, where the toasts
            // are shown.
            mHandler.sendMessage(msg);
            Logger.d("aliresult--->" + result);
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        // toAliPay returns at once, and the outcome arrives later through mHandler.
        payThread.start();
    }

    public static boolean checkAliPayInstalled(Context mContext) {

        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(mContext.getPackageManager());
        boolean flag = componentName != null;
        if (flag == true) {
            return flag;
        } else {
            ToastUtils.show("请安装支付宝");
            return flag;
        }
    }

    public static class PayResult {
        private String resultStatus;
        private String result;
        private String memo;

        public PayResult(Map<String, String> rawResult) {
            // A null map leaves all three fields null.
            if (rawResult == null) {
                return;
            }

            // Keys other than these three are ignored.
            for (String key : rawResult.keySet()) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = rawResult.get(key);
                } else if (TextUtils.equals(key, "result")) {
                    result = rawResult.get(key);
                } else if (TextUtils.equals(key, "memo")) {
                    memo = rawResult.get(key);
                }
            }
        }

        @Override
        public String toString() {
            return "resultStatus={" + resultStatus + "};memo={"
                    + memo + "};result={" + result + "}";
        }

        /**
         * @return the resultStatus
         */
        public String getResultStatus() {
            return resultStatus;
        }

        public String getMemo() {
            return memo;
        }

        public String getResult() {
            return result;
        }
    }

    /**
     * 用access_token和待签名串生成签名
     */
    public static String preSha1(AliPayOrderBean payOrderBean, String access_token) {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("timeout_express", "30m");
        linkedHashMap.put("total_amount", payOrderBean.getAmount());
        linkedHashMap.put("subject", payOrderBean.getSubject());
        linkedHashMap.put("out_trade_no", payOrderBean.getTrade_no());
        Map<String, String> map = new HashMap<>();
        // access_token must be non-null, since toLowerCase is called on it.
        map.put("access_token", access_token.toLowerCase());
        map.put("client_name", "zk");
        // The string to sign is createSign's unencoded parameter string, lowercased.
        map.put("sign_string", createSign(payOrderBean).toLowerCase());
        String sign = SignUtils.getSign(map);
        return sign;
    }

    public static String createSign(AliPayOrderBean orderBean) {

        // timeout_express is fixed at 30m. The other three values come from the order bean in this
        // insertion order.
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("timeout_express", "30m");
        linkedHashMap.put("total_amount", orderBean.getAmount());
        linkedHashMap.put("subject", orderBean.getSubject());
        linkedHashMap.put("out_trade_no", orderBean.getTrade_no());
        String appid = "YOUR_ALIPAY_APP_ID";
        String method = "alipay.trade.app.pay";
        String version = "1.0";
        String charset = "utf-8";
        String sign_type = "RSA2";
        String sign = "";
        // Keys are joined in alphabetical order with raw values, e.g.
        // app_id=…&biz_content={…}&charset=utf-8&method=alipay.trade.app.pay&notify_url=…&sign_type=RSA2&timestamp=…&version=1.0.
        sign += "app_id=" + appid;
        sign += "&biz_content=" + JsonUtils.toJson(linkedHashMap);
        sign += "&charset=" + charset;
        sign += "&method=" + method;
        // concat requires getNotify_url and getTimestamp to be non-null, or it throws a
        // NullPointerException.
        sign = sign.concat("&notify_url=").concat(orderBean.getNotify_url());
        sign += "&sign_type=" + sign_type;
        sign = sign.concat("&timestamp=").concat(orderBean.getTimestamp());
        sign += "&version=" + version;

        return sign;
    }

    /**
     * Builds the same string as createSign, but with biz_content, notify_url and timestamp
     * URL-encoded as UTF-8. The other values are fixed text.
     */
    public static String createEncodeSign(AliPayOrderBean orderBean) {

        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("timeout_express", "30m");
        linkedHashMap.put("total_amount", orderBean.getAmount());
        linkedHashMap.put("subject", orderBean.getSubject());
        linkedHashMap.put("out_trade_no", orderBean.getTrade_no());
        String appid = "YOUR_ALIPAY_APP_ID";
        String method = "alipay.trade.app.pay";
        String version = "1.0";
        String charset = "utf-8";
        String sign_type = "RSA2";
        String sign = "";
        try {
            sign += "app_id=" + appid;
            // URLEncoder turns spaces into "+" and braces and quotes into %XX escapes, so the JSON
            // can sit in a query string.
            sign += "&biz_content=" + URLEncoder.encode(JsonUtils.toJson(linkedHashMap), "utf-8");
            sign += "&charset=" + charset;
            sign += "&method=" + method;
            sign += "&notify_url=" + URLEncoder.encode(orderBean.getNotify_url(), "utf-8");
            sign += "&sign_type=" + sign_type;
            sign += "&timestamp=" + URLEncoder.encode(orderBean.getTimestamp(), "utf-8");
            sign += "&version=" + version;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return sign;
    }

}
