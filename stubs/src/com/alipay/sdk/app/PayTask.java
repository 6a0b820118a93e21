// Stand-in for the Alipay SDK (billing): only the members this app calls. There is no Alipay client, so a
// payment answers "6001" (cancelled by the user). Only a test may call answerNextPaid() to have the next
// payment answer "9000" (paid); that payment is then reported, as the payment service does, to the order
// string's notify_url (out_trade_no, total_amount, trade_status, sign), where the server records it.
package com.alipay.sdk.app;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class PayTask {
    private static final AtomicBoolean nextPaid = new AtomicBoolean();

    public PayTask(Activity activity) {
    }

    public static void answerNextPaid() {
        nextPaid.set(true);
    }

    public String getVersion() {
        return "stand-in";
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        boolean paid = nextPaid.getAndSet(false) && notifyPaid(orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", paid ? orderInfo : "");
        result.put("memo", paid ? "" : "payment cancelled: Alipay is not available");
        return result;
    }

    /** Posts the paid notification for the order string; true when the notify_url answers 2xx. */
    private static boolean notifyPaid(String orderInfo) {
        Map<String, String> order = new HashMap<>();
        for (String kv : orderInfo.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) order.put(kv.substring(0, eq), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
        try {
            JSONObject biz = JSON.parseObject(order.get("biz_content"));
            String form = "out_trade_no=" + URLEncoder.encode(biz.getString("out_trade_no"), "UTF-8")
                    + "&total_amount=" + URLEncoder.encode(biz.getString("total_amount"), "UTF-8")
                    + "&trade_status=TRADE_SUCCESS&sign=" + URLEncoder.encode(order.get("sign"), "UTF-8");
            HttpURLConnection c = (HttpURLConnection) new URL(order.get("notify_url")).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            return c.getResponseCode() / 100 == 2;
        } catch (Exception e) {
            return false;
        }
    }
}
