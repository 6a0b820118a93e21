/*
 * Shows the password recovery web page in a WebView and goes to MainFramentActivity when the
 * top-bar back button or the device back key is pressed.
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

public class FindMyPassword extends BaseActivity {
	   private RelativeLayout mBack;
	    private WebView mFinaPassword;
	    private String url="http://magazine.example/v/findpwd";
	    private TextView mTV;
	
	    @Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.weekly_find_mypassword);
			initLayout();
		}
	    
	    @Override
	    public void initLayout(){
	    	mTV=(TextView)findViewById(R.id.weekly_topbar_normal_title);
		  	mTV.setText("");
		   	
		  	mBack=(RelativeLayout) findViewById(R.id.weekly_topbar_normal_leftbtn_rl);
	    	mBack.setOnClickListener(new View.OnClickListener(){
	    		@Override
				public void onClick(View arg0) {
	    			Intent i = new Intent(FindMyPassword.this, MainFramentActivity.class);
					startActivity(i);
	    			FindMyPassword.this.finish();		
				}
	    	});
	    	mFinaPassword=(WebView) findViewById(R.id.find_mypassword);
			WebSettings webSettings = mFinaPassword.getSettings();
			// JavaScript is on while DOM storage and the app cache are off, so the page keeps no
			// local storage between visits.
			webSettings.setJavaScriptEnabled(true);   
			webSettings.setDefaultTextEncodingName("UTF-8");
			mFinaPassword.getSettings().setAppCacheEnabled(false);
			webSettings.setDomStorageEnabled(false);
			webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
			mFinaPassword.loadUrl(url);
			// Returning false keeps link taps inside this WebView instead of handing them to a
			// browser.
			mFinaPassword.setWebViewClient(new WebViewClient(){
		        @Override
		        public boolean shouldOverrideUrlLoading(WebView view, String url) {
		            // 在WebView内部继续跳转
		            return false;
		        }
		    });        
	    }
	    
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// The back key does not step back through the page history; it opens the main activity
			// and returns true to consume the event.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				Intent i = new Intent(this, MainFramentActivity.class);
				startActivity(i);
				finish();
				return true;
			}
			return super.onKeyDown(keyCode, event);
		}

		@Override
		public void setupView() {
		}

}
