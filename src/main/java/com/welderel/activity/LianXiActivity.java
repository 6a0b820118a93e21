package com.welderel.activity;

import android.os.Bundle;

import com.welderel.R;

/** Contact us: the editors' addresses. */
public class LianXiActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weekly_lianxi);
		initLayout();
	}

	@Override
	public void setupView() {
	}

	@Override
	public void initLayout() {
		findViewById(R.id.weekly_topbar_normal_leftbtn_rl).setOnClickListener(this);
	}
}
