/*
 * Shows an advertisement page. The target address arrives as the "adUrl" intent extra and is
 * loaded into a WebView with JavaScript on and the app cache and DOM storage off. A top-bar back
 * button closes the screen.
 */
package com.welderel.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welderel.R;

public class ADLinkActivity extends BaseActivity{
	private WebView mADWebView;
	private RelativeLayout mBack;
	private TextView mTV;
	private String url;
	 public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.activity_ad_link);
		 // Read before initLayout, which passes it straight to loadUrl.
		 url=getIntent().getStringExtra("adUrl");
		 initLayout();
	 }
	@Override
	public void setupView() {
	
	}
	@Override
	public void initLayout() {
		mTV=(TextView) findViewById(R.id.weekly_topbar_normal_title);
		// Clears the shared top-bar title so no text shows above the page.
		mTV.setText("");
		mBack = (RelativeLayout) findViewById(R.id.weekly_topbar_normal_leftbtn_rl);
		mBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
		mADWebView=(WebView) findViewById(R.id.ad_link);
		WebSettings webSettings = mADWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);  
		webSettings.setDefaultTextEncodingName("UTF-8");
		mADWebView. getSettings().setAppCacheEnabled(false);
		webSettings.setDomStorageEnabled(false);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		mADWebView.loadUrl(url);
		
		mADWebView.setWebViewClient(new WebViewClient(){
			 // Returning false lets the WebView follow each link itself, so navigation stays
			 // inside this screen.
			 public boolean shouldOverrideUrlLoading(WebView view,String url){
				 return false;
			 }
		});
	}
	 
}
