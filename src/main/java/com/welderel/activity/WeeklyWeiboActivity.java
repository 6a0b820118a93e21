/*
 * Shows a fixed external account page in a WebView with JavaScript enabled.
 */
package com.welderel.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welderel.R;

public class WeeklyWeiboActivity extends BaseActivity{

	private WebView mWeiBo;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weekly_weibo);
		initLayout();
	}

	@Override
	public void setupView() {
		
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void initLayout() {
		mWeiBo = (WebView) findViewById(R.id.weekly_weibo);
		mWeiBo.getSettings().setJavaScriptEnabled(true);
		mWeiBo.loadUrl("http://weibo.com/magazineaccount");
		mWeiBo.setWebViewClient(new WebViewClient() {
			// Every followed link is loaded into this same view; returning true tells WebView the
			// load is already handled.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
	}

}
