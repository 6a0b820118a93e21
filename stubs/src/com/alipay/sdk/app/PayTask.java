// Stand-in for the Alipay SDK (billing): only the members this app calls. There is no Alipay client, so a
// payment answers "6001" (cancelled by the user). Only a test may call answerNextPaid() to have the next
// payment answer "9000" (paid).
package com.alipay.sdk.app;

import android.app.Activity;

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
        boolean paid = nextPaid.getAndSet(false);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", paid ? orderInfo : "");
        result.put("memo", paid ? "" : "payment cancelled: Alipay is not available");
        return result;
    }
}
