/*
 * In-app browser that loads the URL from the PARAM_URL extra in a JavaScript-enabled web view,
 * with the swipe-back gesture off. A bottom bar goes back, forward or to BrowserShareActivity with
 * the current page's original URL. The address field shows the URL and reloads the page when its
 * right drawable is tapped. The chrome client drives the progress bar. At 100 it hides the bar,
 * syncs the forward button's enabled state and writes the current URL into the field.
 */
package com.welderel.commom.browser;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.welderel.commom.R;
import com.welderel.commom.base.BaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;

/**
 * 内置浏览器activity
 */

public class BrowserActivity extends BaseActivity {
    public static final String PARAM_URL = "url";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        getSwipeBackLayout().setEnableGesture(false);
        initView();
    }

    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        BrowserWebView webView = findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // The launching intent must carry extras holding PARAM_URL; getExtras is dereferenced
        // directly.
        String url = getIntent().getExtras().getString(PARAM_URL);
        webView.loadUrl(url);
        final ProgressBar progress = findViewById(R.id.progress);
        final BrowserBottomView bottomView = findViewById(R.id.bottom);
        // Back walks the page history first and finishes the activity only when no earlier page
        // remains.
        bottomView.back.setOnClickListener(v -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        });
        bottomView.forward.setOnClickListener(v -> {
            if (webView.canGoForward()) {
                webView.goForward();
            }
        });
        bottomView.share.setOnClickListener(v -> {
            Intent intent = new Intent(BrowserActivity.this, BrowserShareActivity.class);
            WebBackForwardList backForwardList = webView.copyBackForwardList();
            WebHistoryItem currentItem = backForwardList.getCurrentItem();
            // An empty string is shared when the history has no current item.
            String currentUrl = "";
            if (currentItem != null) {
                currentUrl = currentItem.getOriginalUrl();
            }
            intent.putExtra(PARAM_URL, currentUrl);
            startActivity(intent);
        });
        final EditText editText = findViewById(R.id.edit);
        editText.setText(url);
        editText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // a touch on the right compound drawable reloads the page
                final Drawable drawable = editText.getCompoundDrawables()[2];
                // The layout must give the field a right compound drawable. A tap counts when it
                // lands inside the drawable's width at the right edge: with width 600, right
                // padding 20 and drawable width 48, any x above 532 reloads.
                if (event.getAction() == MotionEvent.ACTION_DOWN && (event.getX() > editText.getWidth() - editText.getPaddingRight() - drawable.getIntrinsicWidth())) {
                    progress.setProgress(0);
                    if (progress.getVisibility() == View.GONE) {
                        progress.setVisibility(View.VISIBLE);
                    }
                    webView.reload();
                }
                // Returning false lets the field still take focus and place the cursor after a
                // reload tap.
                return false;
            }
        });
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progress.getVisibility() != View.VISIBLE) {
                    progress.setVisibility(View.VISIBLE);
                }
                if (newProgress == 100) {
                    progress.setVisibility(View.GONE);
                    // The forward button is enabled only while the history has a page ahead, and
                    // is checked once per finished load.
                    if (webView.canGoForward()) {
                        if (!bottomView.forward.isEnabled()) {
                            bottomView.forward.setEnabled(true);
                        }
                    } else {
                        if (bottomView.forward.isEnabled()) {
                            bottomView.forward.setEnabled(false);
                        }
                    }
                    WebBackForwardList backForwardList = webView.copyBackForwardList();
                    WebHistoryItem item = backForwardList.getCurrentItem();
                    if (item != null) {
                        // The field shows the final loaded URL, while sharing sends the item's
                        // original URL.
                        String url = backForwardList.getCurrentItem().getUrl();
                        editText.setText(url);
                    }
                } else {

                    progress.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        };
        // The client is registered through VdsAgent when the view is a WebView, and directly
        // otherwise.
        if (webView instanceof WebView) {
            VdsAgent.setWebChromeClient((WebView) webView, webChromeClient);
        } else {
            webView.setWebChromeClient(webChromeClient);
        }
    }

}
