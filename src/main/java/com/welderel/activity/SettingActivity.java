/*
 * Shows app settings: the size of the weekly cache folder on external storage and a way to clear
 * it, links to other screens, and two toggles kept in shared preferences. The night-mode toggle
 * lays a translucent dark full-screen view over the app through WindowManager; yeJian builds that
 * view and its layout params, so it must run before the listener adds the view. The offline toggle
 * only saves its flag. onDestroy detaches the overlay if it is still attached, so it does not
 * outlive the activity.
 */
package com.welderel.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.welderel.R;
import com.welderel.util.FileUtil;
import com.welderel.util.GloableParams;
import com.welderel.util.SharedPreferencesHelper;

import java.io.File;

public class SettingActivity extends BaseActivity {
	private LinearLayout btn_back;// 返回键
	private RelativeLayout mWeiBo;// 微博
	private RelativeLayout mClearCache;// 清除缓存
	private RelativeLayout mHelp;// 帮助
	private RelativeLayout mLianXi;// 联系我们
	private TextView mCacheSize;// 缓存大小
	private ToggleButton mYeJian;// 夜间模式开关
	private ToggleButton mLiXian;
	/**
	 * manager, params and tv stay null until yeJian runs.
	 */
	private WindowManager manager;
	private WindowManager.LayoutParams params;
	private TextView tv;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weekly_setting);
		initLayout();
	}

	@Override
	protected void onDestroy() {
		// tv has a parent only while it is attached to the window, so this removes only an overlay
		// that is currently showing.
		if (manager != null && tv != null && tv.getParent() != null) {
			manager.removeView(tv);
		}
		super.onDestroy();
	}

	@Override
	public void initLayout() {
		btn_back = (LinearLayout) this.findViewById(R.id.yc_title01_back);
		mWeiBo = (RelativeLayout) this.findViewById(R.id.iv_weibo);
		mClearCache = (RelativeLayout) this.findViewById(R.id.clear_cache);
		mHelp = (RelativeLayout) this.findViewById(R.id.iv_weekly_help);
		mLianXi = (RelativeLayout) this.findViewById(R.id.lianxi);
		mCacheSize = (TextView) this.findViewById(R.id.cache_size);
		mYeJian = (ToggleButton) findViewById(R.id.open_yejian);
		mLiXian = (ToggleButton) findViewById(R.id.open_lixian);
		btn_back.setOnClickListener(this);
		// The cache size is measured once, when the layout is built.
		File file = new File(Environment.getExternalStorageDirectory()
				+ "/weekly");
		long size = FileUtil.getFolderSize(file);// 缓存文件的大小,单位Byte
		String cacheSize = FileUtil.getFormatSize(size);// 格式化
		mCacheSize.setText(cacheSize);
		mWeiBo.setOnClickListener(this);
		mClearCache.setOnClickListener(this);
		mHelp.setOnClickListener(this);
		mLianXi.setOnClickListener(this);
		mYeJian.setOnCheckedChangeListener(yejian_listener);
		mLiXian.setOnCheckedChangeListener(lixian_listener);
		SharedPreferencesHelper helper = new SharedPreferencesHelper(this,
				GloableParams.SHARE_PREFERENCES_NAME);
		// setChecked fires the listener registered above when the state changes, so restoring a
		// saved true goes through yejian_listener, which saves the flag again and builds and adds
		// the overlay.
		mYeJian.setChecked(helper.getBoolean("if_yejian"));
		// The default true makes offline download on when the flag was never saved.
		mLiXian.setChecked(helper.getBoolean("if_liXian",true));
		mYeJian.setOnCheckedChangeListener(yejian_listener);
		mLiXian.setOnCheckedChangeListener(lixian_listener);
	}

	@Override
	public void setupView() {
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.lianxi:
			Intent lianXiIntent = new Intent(this, LianXiActivity.class);
			startActivity(lianXiIntent);
			break;
		case R.id.clear_cache:
			FileUtil.deleteFolderFile(Environment
					.getExternalStorageDirectory()
					+ "/weekly", false);
			// The label is set to a fixed zero text instead of measuring the folder again.
			mCacheSize.setText("0.0Byte(s)");
			Toast.makeText(SettingActivity.this, "清除成功", Toast.LENGTH_SHORT)
					.show();
			break;
		case R.id.iv_weibo:
			Intent intent = new Intent(this, WeeklyWeiboActivity.class);
			startActivity(intent);
			break;
		case R.id.iv_weekly_help:
			Intent helpIntent = new Intent(this, WeeklyHelpActivity.class);
			startActivity(helpIntent);
			break;
		default:
			break;
		}

	}

	/**
	 * 夜间模式切换监听器
	 */
	CompoundButton.OnCheckedChangeListener yejian_listener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			// Checked: save the flag, build a new overlay view and params in yeJian, then attach
			// that view to the window.
			if (isChecked) {
				SharedPreferencesHelper helper = new SharedPreferencesHelper(
						SettingActivity.this,
						GloableParams.SHARE_PREFERENCES_NAME);
				helper.putBoolean("if_yejian", true);
				yeJian();
				manager.addView(tv, params);
			} else {

				SharedPreferencesHelper helper = new SharedPreferencesHelper(
						SettingActivity.this,
						GloableParams.SHARE_PREFERENCES_NAME);
				// Unchecked: save false and detach the overlay that is currently held in tv.
				helper.putBoolean("if_yejian", false);

				manager.removeView(tv);
			}

		}
	};

	/**
	 * 设置夜间模式
	 */
	@Override
	public void yeJian() {
		manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// Full-screen, not focusable and not touchable, so touches pass through to the app below;
		// the translucent pixel format lets the overlay's alpha show.
		params = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.FILL_PARENT,
				WindowManager.LayoutParams.FILL_PARENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		params.gravity = Gravity.TOP;
		// Moves the overlay down 10 pixels from the top edge.
		params.y = 10;
		tv = new TextView(this);
		// ARGB color: alpha 0x90 (144 of 255, about 56% opaque) over black dims the screen.
		tv.setBackgroundColor(0x90000000);
	}
	
	/**
	 * 离线下载
	 */
	CompoundButton.OnCheckedChangeListener lixian_listener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			if (isChecked) {
				SharedPreferencesHelper helper = new SharedPreferencesHelper(
						SettingActivity.this,
						GloableParams.SHARE_PREFERENCES_NAME);
				// Only the flag is stored; this screen does nothing else with it.
				helper.putBoolean("if_liXian", true);
			} else {
				SharedPreferencesHelper helper = new SharedPreferencesHelper(
						SettingActivity.this,
						GloableParams.SHARE_PREFERENCES_NAME);
				helper.putBoolean("if_liXian", false);
			}

		}
	};

}
