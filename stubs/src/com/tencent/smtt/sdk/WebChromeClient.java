// Stand-in for the Tencent X5 browser core's WebChromeClient (a renderer): the callbacks the
// project overrides, fed by Android's own WebView through com.tencent.smtt.sdk.WebView.
package com.tencent.smtt.sdk;

public class WebChromeClient {
    public void onReceivedTitle(WebView webView, String title) {
    }

    public void onProgressChanged(WebView webView, int progress) {
    }
}
