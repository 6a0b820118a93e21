package com.welderel.magazine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The article reader's web view: JavaScript on, text at the reader's font size, and a
 * listener told once each page has finished loading.
 */
public class CBNWebView extends WebView {
    public interface FinishListener {
        void onFinish();
    }

    private FinishListener finishListener;

    public CBNWebView(Context context) {
        super(context);
    }

    public CBNWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initConfig() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setAllowFileAccess(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (finishListener != null) finishListener.onFinish();
            }
        });
    }

    /** size is the default font size (17 to 19); 0 leaves the default. */
    public void setFontSize(int size) {
        if (size > 0) getSettings().setDefaultFontSize(size);
    }

    public void setFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
    }
}
