/*
 * Shows the user's saved articles, read from the database through the DBShouCangNewsListManage
 * singleton and shown through ShouCangListAdapter. The list is loaded once in initLayout and
 * loaded again when a screen opened from here returns result code 3001. The back button in the
 * title bar finishes the activity.
 */
package com.welderel.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.welderel.R;
import com.welderel.adapter.ShouCangListAdapter;
import com.welderel.bean.News;
import com.welderel.database.DBShouCangNewsListManage;

import java.util.List;

/**
 * 收藏列表页面
 */
public class ShouCangListActivity extends BaseActivity implements AdapterView.OnItemClickListener{
	
  /**
   * Re-read from the database on load and on result 3001; the adapter receives the new list each
   * time.
   */
  private List<News> shouCangNewss;//收藏的新闻列表
  ShouCangListAdapter adapter;
  
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yc_shoucang_list);
		initLayout();
	}
	
	@Override
	public void initLayout() {
		shouCangNewss = getShouCangList();
		findViewById(R.id.yc_title01_back).setOnClickListener(this);
		//设置标题栏
		((TextView)findViewById(R.id.yc_title01_titleName)).setText(R.string.yc_shoucang_wdsc);
		ListView listView = (ListView) findViewById(R.id.yc_shoucang_list_listview);
		// The white background is set only when there are saved articles; otherwise the layout's
		// own background stays.
		if (shouCangNewss != null && shouCangNewss.size() > 0) {
			listView.setBackgroundColor(Color.WHITE);
		} 
		// The adapter gets the list as returned, which may be null or empty.
		adapter = new ShouCangListAdapter(shouCangNewss, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}
	
	/**
	 * 获取我收藏过的文章
	 */
	private List<News> getShouCangList() {
		DBShouCangNewsListManage dbManage = DBShouCangNewsListManage.getInstance();
		return dbManage.getShouCangNewss(this);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
	
	@Override
	public void setupView() {
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.yc_title01_back:
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Switches on resultCode, not requestCode, so any returning screen that reports 3001
		// triggers a reload.
		switch (resultCode) {
		case 3001:
				shouCangNewss = getShouCangList();
				// The adapter is handed the new list and then told to redraw.
				adapter.setActiveNews(shouCangNewss);
				adapter.notifyDataSetChanged();
			break;

		default:
			break;
		}
	}
	
}
