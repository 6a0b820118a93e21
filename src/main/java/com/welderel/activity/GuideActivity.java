package com.welderel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welderel.R;

/** The first-start guide: one page; a tap on it opens the main screen. */
public class GuideActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weekly_guide);
		initLayout();
	}

	@Override
	public void setupView() {
	}

	@Override
	public void initLayout() {
		findViewById(R.id.weekly_guide_start).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.weekly_guide_start) {
			startActivity(new Intent(this, MainFramentActivity.class));
			finish();
		}
	}
}
