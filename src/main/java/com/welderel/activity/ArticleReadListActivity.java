/*
 * Shows the reading history as a swipeable list. onCreate lays out the screen and builds an
 * adapter with no data. An AsyncTask then reads the stored history in the background and, on the
 * main thread, puts the rows into both the articleSRs field and the adapter. The swipe callbacks
 * index into that same field, so their positions must match it: a tap opens the article detail
 * screen, and a half swipe deletes the entry from storage and from the list.
 */
package com.welderel.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.welderel.R;
import com.welderel.adapter.ArticleSRListAdapter;
import com.welderel.bean.ArticleSR;
import com.welderel.database.DBReadArticleListManage;
import com.welderel.util.ListViewSwipeGesture;
import com.welderel.util.WeeklyUtil;

import java.util.List;

/**
 * 阅读历史Activity
 */
public class ArticleReadListActivity extends BaseActivity {

	private ArticleSRListAdapter adapter;
	private List<ArticleSR> articleSRs;
	private ListView listView;
	
	private String title;
	private String flag = "0";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weekly_article_list_activity_list);
		setView();
	}

	private void setView() {

		initLayout();
		// Replaces the default "0" with the launching intent's extra, which is null when the extra
		// is absent.
		flag = getIntent().getStringExtra("flag");

		listView = (ListView) findViewById(R.id.weekly_article_list_listview);
		// articleSRs is still null here; the adapter only gets rows later, through
		// setArticleRSList in onPostExecute.
		adapter = new ArticleSRListAdapter(articleSRs, this);
		listView.setAdapter(adapter);
		
		ListViewSwipeGesture touchListener = new ListViewSwipeGesture(listView, swipeListener, this);
		touchListener.SwipeType=ListViewSwipeGesture.Double;
		listView.setOnTouchListener(touchListener);
		
		if (articleSRs == null || articleSRs.size() == 0) {
			new GetArticleSRListById().execute();
		}

	}

	@Override
	public void initLayout() {
		findViewById(R.id.weekly_topbar_normal_leftbtn_rl).setOnClickListener(this);
		((TextView) findViewById(R.id.weekly_topbar_normal_title)).setText("历史");
	}

	@Override
	public void setupView() {
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

	public class GetArticleSRListById extends
			AsyncTask<String, String, List<ArticleSR>> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected List<ArticleSR> doInBackground(String... params) {

			DBReadArticleListManage dbReadArticleListManage = DBReadArticleListManage.getInstance();
			// Runs on the background thread, so the database read does not block the UI.
			List<ArticleSR> articleSRs = dbReadArticleListManage.getReadArticleList(ArticleReadListActivity.this);

			return articleSRs;
		}

		@Override
		protected void onPostExecute(List<ArticleSR> articleSRs) {

			// A null or empty result leaves the list empty and shows the default history image as
			// its background.
			if (articleSRs != null && articleSRs.size() > 0) {

				ArticleReadListActivity.this.articleSRs = articleSRs;
				adapter.setArticleRSList(articleSRs);

			} else {
				listView.setBackgroundResource(R.drawable.hestory_default_img);
			}
		}
	}
	
	ListViewSwipeGesture.TouchCallbacks swipeListener = new ListViewSwipeGesture.TouchCallbacks() {
		
		@Override
		public void OnClickListView(int position) {
			Toast.makeText(ArticleReadListActivity.this, "OnClickListView", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(ArticleReadListActivity.this, ArticleDetailForHomeActivity.class);
			// position indexes articleSRs directly, so it must be the row index in the same order
			// the adapter shows.
			intent.putExtra("issueId", articleSRs.get(position).getIssue_id());
			intent.putExtra("chaptId", articleSRs.get(position).getChapt_id());
			intent.putExtra("headImg", articleSRs.get(position).getChapt_pic_url());
			startActivity(intent);
		}
		
		@Override
		public void LoadDataForScroll(int count) {
			Toast.makeText(ArticleReadListActivity.this, "LoadDataForScroll", Toast.LENGTH_SHORT).show();
		}
		
		@Override
		public void HalfSwipeListView(int position) {
			// The title and chapter id are read before remove(position). Removing first would
			// shift later rows down, so the toast and the stored delete would hit the next entry.
			// Afterwards the same list is pushed back to the adapter so the row disappears.
			Toast.makeText(ArticleReadListActivity.this, "\""+articleSRs.get(position).getChapt_title()+"\"已删除", Toast.LENGTH_SHORT).show();
			WeeklyUtil.delReadArticle(articleSRs.get(position).getChapt_id(),
					ArticleReadListActivity.this);
			articleSRs.remove(position);
			adapter.setArticleRSList(articleSRs);
		}
		
		@Override
		public void FullSwipeListView(int position) {
			Toast.makeText(ArticleReadListActivity.this, "Action_2", Toast.LENGTH_SHORT).show();
		}
		
		@Override
		public void onDismiss(ListView listView, int[] reverseSortedPositions) {
			Toast.makeText(ArticleReadListActivity.this, "onDismiss", Toast.LENGTH_SHORT).show();
		}
	};
}
