package com.welderel.activity;

import android.os.Bundle;
import android.widget.GridView;

import com.welderel.R;
import com.welderel.adapter.LiXianIssueGridAdapter;
import com.welderel.util.GloableParams;

/** The issues kept for offline reading (downloaded or downloading), in a grid. */
public class LiXianIssueGridActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weekly_lixian_issue_grid);
		initLayout();
	}

	@Override
	public void setupView() {
	}

	@Override
	public void initLayout() {
		findViewById(R.id.weekly_topbar_normal_leftbtn_rl).setOnClickListener(this);
		GridView grid = (GridView) findViewById(R.id.weekly_lixian_grid);
		grid.setAdapter(new LiXianIssueGridAdapter(this,
				GloableParams.ISSUE_MANAGE.getIssueListByFlagIsNot0(this), false));
	}
}
