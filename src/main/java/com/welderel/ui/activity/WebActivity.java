/*
 * Shows a URL in an embedded WebView under the toolbar title, or hands a URL to the system through
 * startSystem. Callers pass the URL and title as intent extras. obtainData reads them, loads the
 * page and registers this activity as the "magazine" script interface. The chrome client set in
 * initEvent fills in the page title when none was passed and drives the progress bar until loading
 * reaches 100. Back presses walk the WebView history before closing.
 */
package com.welderel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.databinding.ActivityWebBinding;
import com.welderel.ui.activity.mine.FeedbackActivity;

public class WebActivity extends ToolbarBaseActivity<ActivityWebBinding> {

    private String title;

    /**
     * Does nothing when context is null; a null title is later treated as empty, so the page's own
     * title is shown instead.
     */
    public static void startThis(Context context, String title, String url) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /** An item's page (type and id name the item); its title comes from the page. */
    public static void startThis(Context context, String type, String url, String id) {
        startThis(context, "", url);
    }

    /**
     * Opens the URL with ACTION_VIEW in whatever app the system picks; an empty or null URL or a
     * null context makes it a no-op.
     */
    public static void startSystem(Context context, String url) {
        if (TextUtils.isEmpty(url) || context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setData(Uri.parse(url));
        intent.setAction(Intent.ACTION_VIEW);
        context.startActivity(intent);
    }

    @Override
    protected ActivityWebBinding setContentLayout() {
        return ActivityWebBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void obtainData() {
        // Null becomes empty so setText never receives null and onReceivedTitle can tell that no
        // title was passed.
        title = getIntent().getStringExtra("title");
        if (title == null) {
            title = "";
        }
        baseBinding.baseTitle.setText(title);
        Intent it = getIntent();
        viewBinding.webView.loadUrl(it.getStringExtra("url"));
        viewBinding.webView.addJavascriptInterface(this, "magazine");
        showProgress("",false,false);
    }

    @Override
    protected void initEvent() {
        viewBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String receivedTitle) {
                super.onReceivedTitle(view, receivedTitle);
                // Page callbacks can still arrive after the activity is destroyed, so view updates
                // are skipped then.
                if(isDestroyed())
                    return;
                // The page title is only used when no title was passed in
                if (TextUtils.isEmpty(title)) {
                    baseBinding.baseTitle.setText(receivedTitle);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if(isDestroyed())
                    return;
                viewBinding.progress.setProgress(newProgress);
                // At 100 the bar is hidden and the loading dialog opened in obtainData is
                // dismissed; any lower value keeps the bar visible, as when a link starts a new
                // load.
                if (newProgress == 100) {
                    viewBinding.progress.setVisibility(View.GONE);
                    dismissProgress();
                } else {
                    viewBinding.progress.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    // Called from page scripts through the "magazine" interface
    @JavascriptInterface
    public void toAppScene() {
        startActivity(FeedbackActivity.class);
    }

    @Override
    public void onBackPressed() {
        // Steps back through pages visited inside the WebView first; only with no history left
        // does the activity close.
        if (viewBinding.webView.canGoBack()) {
            viewBinding.webView.goBack();
        } else {
            supportFinishAfterTransition();
        }
    }

    @Override
    protected void initView() {

    }
}
