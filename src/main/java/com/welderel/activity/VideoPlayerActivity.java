/*
 * Plays a video page in a WebView: the URL comes from the "videoUrl" intent extra, and JavaScript,
 * plugins, automatic window opening and file access are enabled before loading. The WebView is
 * paused and resumed along with the activity.
 */
package com.welderel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.welderel.R;

import java.lang.reflect.Method;

public class VideoPlayerActivity extends Activity{

	WebView playerView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weekly_video_player);
		init();
	}
	
	private void init(){
		playerView = (WebView) findViewById(R.id.playerView);
		playerView.getSettings().setJavaScriptEnabled(true);
		playerView.getSettings().setPluginState(WebSettings.PluginState.ON);  
		playerView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);  
		playerView.getSettings().setAllowFileAccess(true);    
		playerView.getSettings().setDefaultTextEncodingName("UTF-8");  
		playerView.getSettings().setLoadWithOverviewMode(true); 
		playerView.getSettings().setUseWideViewPort(true); 
		playerView.setVisibility(View.VISIBLE);
		Bundle bundle = getIntent().getExtras();
		// Without extras nothing is loaded and the view stays empty.
		if(bundle!=null){
			String videoUrl = bundle.getString("videoUrl");
			playerView.loadUrl(videoUrl);
		}
	}
	@Override
	protected void onPause() {
       // onPause is called directly and then once more by reflection; any exception is printed and
       // super.onPause still runs.
       try{
    	   playerView.onPause(); 
           final Class<?> c = playerView.getClass();
           final Method m = c.getMethod("onPause");
           m.invoke(playerView); 
       }catch (Exception e) {  
           e.printStackTrace();
       }
       super.onPause();
    }
	@Override
	protected void onResume() {
		try{
	      playerView.onResume();
	      final Class<?> c = playerView.getClass();
	      final Method m = c.getMethod("onResume");
		  m.invoke(playerView); 
		}catch (Exception e) {  
		    e.printStackTrace();
		}
		super.onResume();
	}
}
