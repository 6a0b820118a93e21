/*
 * Shows a web page in a WebView with its own close, refresh, share, back and forward controls, and
 * hides the base toolbar. startThis passes the page address and a share cover through the intent,
 * and obtainData reads them, loads the page and registers the activity as a script object. The
 * WebChromeClient drives the progress bar, fills the header with the page title and refreshes the
 * back/forward icons when a load completes. The back key walks the page history before closing the
 * screen.
 */
package com.welderel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.welderel.R;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.databinding.ActivityAdBinding;
import com.welderel.ui.activity.mine.FeedbackActivity;
import com.welderel.ui.dialog.ShareDialog;
import com.stx.xhb.xbanner.OnDoubleClickListener;

public class AdActivity extends ToolbarBaseActivity<ActivityAdBinding> {

    private String title;
    private String url;
    private String cover;

    /**
     * Does nothing when context is null. Only url and cover go into the intent, so a page opened
     * this way has no title extra and takes its header from the loaded page.
     */
    public static void startThis(Context context, String cover, String url) {
        if (null == context) {
            return;
        }
        Intent intent = new Intent(context, AdActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("cover", cover);
        context.startActivity(intent);
    }

    @Override
    protected ActivityAdBinding setContentLayout() {
        return ActivityAdBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void obtainData() {
        baseBinding.baseTitleLayout.setVisibility(View.GONE);
        // A missing title becomes an empty string, and that empty value is what lets
        // onReceivedTitle write the page title into the header.
        title = getIntent().getStringExtra("title");
        if (null == title) {
            title = "";
        }
        baseBinding.baseTitle.setText(title);
        setStatusBarPadding(viewBinding.getRoot());
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        cover = intent.getStringExtra("cover");
        viewBinding.webView.loadUrl(url);
        // Pages can call magazine.toAppScene() from script, which runs the @JavascriptInterface
        // method below.
        viewBinding.webView.addJavascriptInterface(AdActivity.this, "magazine");
    }

    @Override
    protected void initEvent() {
        viewBinding.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Web callbacks can arrive after the activity is destroyed, and the views are left
                // untouched then.
                if (isDestroyed()) return;
                if (TextUtils.isEmpty(AdActivity.this.title)) {
                    baseBinding.baseTitle.setText(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (isDestroyed()) return;
                viewBinding.progress.setProgress(newProgress);
                // The back/forward icons are refreshed only at 100, once the finished load is in
                // the history; any lower value keeps the bar visible.
                if (newProgress == 100) {
                    viewBinding.progress.setVisibility(View.GONE);
                    viewBinding.last.setImageResource(viewBinding.webView.canGoBack() ? R.mipmap.ic_ad_last : R.mipmap.ic_ad_last_no);
                    viewBinding.next.setImageResource(viewBinding.webView.canGoForward() ? R.mipmap.ic_ad_next : R.mipmap.ic_ad_next_no);
                } else {
                    viewBinding.progress.setVisibility(View.VISIBLE);
                }
            }
        });
        viewBinding.close.setOnClickListener(v -> finish());
        viewBinding.refresh.setOnClickListener(v -> viewBinding.webView.reload());
        viewBinding.share.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Nothing is shared when no url was passed. The shared title is whatever the
                // header shows: the intent title, or the page title if none was given.
                if (!TextUtils.isEmpty(url)) {
                    new ShareDialog(getContext(), url, cover, baseBinding.baseTitle.getText().toString(), "").show();
                }
            }
        });
        viewBinding.last.setOnClickListener(v -> {
            if (viewBinding.webView.canGoBack()) {
                viewBinding.webView.goBack();
            }
            // The icons are refreshed right after navigating so the disabled state shows at once.
            // For example, the back icon switches to its _no variant when the first history entry
            // is reached.
            viewBinding.last.setImageResource(viewBinding.webView.canGoBack() ? R.mipmap.ic_ad_last : R.mipmap.ic_ad_last_no);
            viewBinding.next.setImageResource(viewBinding.webView.canGoForward() ? R.mipmap.ic_ad_next : R.mipmap.ic_ad_next_no);
        });
        viewBinding.next.setOnClickListener(v -> {
            if (viewBinding.webView.canGoForward()) {
                viewBinding.webView.goForward();
            }
            viewBinding.last.setImageResource(viewBinding.webView.canGoBack() ? R.mipmap.ic_ad_last : R.mipmap.ic_ad_last_no);
            viewBinding.next.setImageResource(viewBinding.webView.canGoForward() ? R.mipmap.ic_ad_next : R.mipmap.ic_ad_next_no);
        });
    }

    @JavascriptInterface
    public void toAppScene() {
        startActivity(FeedbackActivity.class);
    }

    @Override
    public void onBackPressed() {
        // Back presses are consumed while the page has history. Only at the first page does the
        // activity finish, with its transition.
        if (viewBinding.webView.canGoBack()) {
            viewBinding.webView.goBack();
        } else {
            AdActivity.this.supportFinishAfterTransition();
        }
    }
}
