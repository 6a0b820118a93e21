/*
 * Shows one web page inside a toolbar screen, set up from a BaseWebViewBean sent as the
 * "pageModel" intent extra. obtainData reads the bean, loads its URL, sets the toolbar title and
 * registers a JsApi object on the WebView. The chrome client set up in initEvent drives the
 * progress bar and falls back to the page's own title. jumpPageChange parses a JSON bean and
 * either opens another instance or leaves this one, and a static field tracks the newest instance.
 */
package com.welderel.base.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.welderel.commot.bean.BaseWebViewBean;
import com.welderel.commot.utils.JsApi;
import com.welderel.databinding.AcBaseDsbridgeLayoutBinding;
import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class BaseDsBridgeActivity extends ToolbarBaseActivity<AcBaseDsbridgeLayoutBinding>{

    private BaseWebViewBean bean = null;
    private String webUrl;
    private String title;
    /**
     * Points at the most recently created or resumed instance, so code outside the activity can
     * reach the one in front.
     */
    public static BaseDsBridgeActivity baseDsBridgeActivity;

    /**
     * Returns without starting anything when context is null; the bean travels under the same
     * "pageModel" key that obtainData reads back.
     */
    public static void startThis(Context context, BaseWebViewBean baseWebViewModel) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, BaseDsBridgeActivity.class);
        intent.putExtra("pageModel", baseWebViewModel);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        baseDsBridgeActivity = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Assigned again on resume so that, with several instances stacked, the field follows
        // whichever one returns to the front.
        baseDsBridgeActivity = this;
    }

    @Override
    protected void onDestroy() {
        // Without this check, destroying an older instance would clear the reference held for a
        // newer one.
        if (baseDsBridgeActivity == this) {
            baseDsBridgeActivity = null;
        }
        super.onDestroy();
    }

    @Override
    protected void obtainData() {
        // The bean getters turn null into "", so a bean with no titleName leaves title empty and
        // onReceivedTitle then shows the page's own title instead.
        if (getIntent().getSerializableExtra("pageModel") != null && getIntent().getSerializableExtra("pageModel") instanceof BaseWebViewBean) {
            bean = (BaseWebViewBean) getIntent().getSerializableExtra("pageModel");
            if (bean != null){
                webUrl = bean.getWebUrl();
                title = bean.getTitleName();
            }
        }
        viewBinding.webView.loadUrl(webUrl);
        baseBinding.baseTitle.setText(title);
        viewBinding.webView.addJavascriptObject( new JsApi(),null);
        showProgress("", false, false);
    }

    @Override
    protected void initEvent() {
        viewBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String str) {
                super.onReceivedTitle(webView, str);
                if (isDestroyed()) {
                    return;
                }
                if (TextUtils.isEmpty(title))
                    baseBinding.baseTitle.setText(str);
            }

            @SuppressLint("NewApi")
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                if (isDestroyed()) {
                    return;
                }
                viewBinding.progress.setProgress(progress);
                // At 100 both the inline bar and the dialog opened by showProgress in obtainData
                // are dismissed; any lower value keeps the bar visible.
                if (progress == 100) {
                    viewBinding.progress.setVisibility(View.GONE);
                    dismissProgress();
                } else {
                    viewBinding.progress.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected AcBaseDsbridgeLayoutBinding setContentLayout() {
        return AcBaseDsbridgeLayoutBinding.inflate(getLayoutInflater());
    }

    /**
     * 用户处理H5界面的跳转
     * @param model 其中有界面的跳转模式
     */
    public void jumpPageChange(String model) {
        if (!TextUtils.isEmpty(model)) {
            Gson gson = new Gson();
            BaseWebViewBean baseWebViewModel = gson.fromJson(model, BaseWebViewBean.class);
            String pageStatus = baseWebViewModel.getPageStatus();
            int a = -1;
            // Only "0" and "1" lead to an action: "0" starts a new instance with the parsed bean
            // as its pageModel, and "1" calls jsGoBack(true), which runs onBackPressed; other
            // values leave the page as it is.
            switch (pageStatus) {
                case "0":
                    a = 0;
                    break;
                case "1":
                    a = 1;
                    break;
                case "2":
                    a = 2;
                    break;
            }
            switch (a) {
                case 0:
                    Intent intent = new Intent(this, BaseDsBridgeActivity.class);
                    intent.putExtra("pageModel", baseWebViewModel);
                    startActivity(intent);
                    break;
                case 1:
                    jsGoBack(true);
                    break;
            }
        }
    }

    /**
     * With isFinish true it calls onBackPressed; with false it steps back one web-history entry if
     * there is one, and otherwise does nothing.
     */
    public void jsGoBack(boolean isFinish) {
        if (!isFinish && viewBinding.webView.canGoBack()) {
            viewBinding.webView.goBack();
        } else if (isFinish) {
            onBackPressed();
        }
    }
}
