/*
 * Shows the app's help page from a fixed web address in a WebView with JavaScript enabled.
 */
package com.welderel.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welderel.R;

public class WeeklyHelpActivity extends BaseActivity{
	private WebView mHelpWebview;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weekly_help);
		initLayout();
	}

	@Override
	public void setupView() {
		
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void initLayout() {
		mHelpWebview  = (WebView) findViewById(R.id.weekly_help_page);
		mHelpWebview.getSettings().setJavaScriptEnabled(true);
		mHelpWebview.loadUrl("http://www.magazine.example/v/help");
		mHelpWebview.setWebViewClient(new WebViewClient() {
			// Loading the tapped link in the same view and returning true keeps navigation inside
			// this WebView instead of handing the link to another app.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
	}
}
