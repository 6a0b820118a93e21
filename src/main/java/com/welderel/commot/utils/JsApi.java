package com.welderel.commot.utils;

import android.webkit.JavascriptInterface;

import com.welderel.base.activity.BaseDsBridgeActivity;

/**
 * The object BaseDsBridgeActivity hands its page: the page's calls reach the open bridge screen on
 * the main thread (a page jump described by a BaseWebViewBean JSON, or going back).
 */
public class JsApi {

    @JavascriptInterface
    public void jumpPageChange(String model) {
        BaseDsBridgeActivity activity = BaseDsBridgeActivity.baseDsBridgeActivity;
        if (activity != null) {
            activity.runOnUiThread(() -> activity.jumpPageChange(model));
        }
    }

    @JavascriptInterface
    public void goBack(boolean isFinish) {
        BaseDsBridgeActivity activity = BaseDsBridgeActivity.baseDsBridgeActivity;
        if (activity != null) {
            activity.runOnUiThread(() -> activity.jsGoBack(isFinish));
        }
    }
}
