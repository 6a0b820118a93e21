/*
 * Shows the advertisement page whose URL arrives in the "adUrl" extra inside a WebView. Both the
 * top-left button and the Back key open MainFramentActivity and finish this activity, so the ad
 * page does not stay on the back stack. Links tapped in the page load inside the same WebView
 * because the client returns false from shouldOverrideUrlLoading.
 */
package com.welderel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welderel.R;

public class SplashADLinkActivity extends BaseActivity {
	private String url;
	private WebView mADWebView;
	private RelativeLayout mBack;
	private TextView mTV;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ad_link);
		url = getIntent().getStringExtra("adUrl");
		initLayout();
	}

	@Override
	public void initLayout() {
		mTV = (TextView) findViewById(R.id.weekly_topbar_normal_title);
		// The title bar is cleared, so no title shows above the ad.
		mTV.setText("");
		mBack = (RelativeLayout) this
				.findViewById(R.id.weekly_topbar_normal_leftbtn_rl);
		mBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SplashADLinkActivity.this, MainFramentActivity.class);
				SplashADLinkActivity.this.startActivity(intent);
				SplashADLinkActivity.this.finish();
			}
		});
		mADWebView = (WebView) findViewById(R.id.ad_link);
		WebSettings webSettings = mADWebView.getSettings();
		// JavaScript is on and pages may open windows by themselves; app cache and DOM storage are
		// turned off.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDefaultTextEncodingName("UTF-8");
		mADWebView.getSettings().setAppCacheEnabled(false);
		webSettings.setDomStorageEnabled(false);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		mADWebView.loadUrl(url);
		// The client is attached after loadUrl; returning false lets the WebView load each link
		// itself rather than handing it to another app.
		mADWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return false;
			}
		});
	}

	@Override
	public void setupView() {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Back always goes to the main screen and does not step back through the WebView's
		// history; returning true consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(this,MainFramentActivity.class);
			startActivity(intent);
			finish();
			result = true;
		} else {
			// Any other key gets the default handling.
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
}
