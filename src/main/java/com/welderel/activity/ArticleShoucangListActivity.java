/*
 * Shows the saved (favourite) articles in a list that reacts to both taps and swipes. setView
 * wires an item click listener that opens ArticleDetailActivity. It also attaches a swipe-gesture
 * touch listener whose callbacks open ArticleDetailForHomeActivity or delete an entry. It then
 * starts an AsyncTask that loads the saved list through its database manager. The listeners and
 * the delete path all read the articleSRs field, which is set only once the load returns a
 * non-empty list.
 */
package com.welderel.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.welderel.R;
import com.welderel.adapter.ArticleSRListAdapter;
import com.welderel.bean.ArticleSR;
import com.welderel.database.DBShoucangArticleListManage;
import com.welderel.util.ListViewSwipeGesture;
import com.welderel.util.WeeklyUtil;

import java.util.List;

/**
 * 收藏列表Activity
 */
public class ArticleShoucangListActivity extends BaseActivity {

	private ArticleSRListAdapter adapter;
	private List<ArticleSR> articleSRs;
	private ListView listView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weekly_article_list_activity_list);
		setView();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	private void setView() {

		initLayout();

		listView = (ListView) findViewById(R.id.weekly_article_list_listview);
		// The adapter starts with a null list; rows arrive later through setArticleRSList once the
		// background load finishes.
		adapter = new ArticleSRListAdapter(articleSRs, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				Intent intent = new Intent(ArticleShoucangListActivity.this,
						ArticleDetailActivity.class);
				// position maps straight onto articleSRs, since this list has no extra leading
				// row.
				intent.putExtra("issueId", articleSRs.get(position).getIssue_id());
				intent.putExtra("chaptId", articleSRs.get(position).getChapt_id());

				intent.putExtra("headImg", articleSRs.get(position)
						.getChapt_pic_url());

				startActivity(intent);
			}
		});
		ListViewSwipeGesture touchListener = new ListViewSwipeGesture(listView, swipeListener, this);
		// Selects the gesture helper's Double mode before the helper is attached as the list's
		// touch listener.
		touchListener.SwipeType=ListViewSwipeGesture.Double;
		listView.setOnTouchListener(touchListener);
		
		// articleSRs is assigned only in onPostExecute, so at this point in onCreate it is always
		// null and the load always starts.
		if (articleSRs == null || articleSRs.size() == 0) {
			new GetArticleSRListById().execute();
		}

	}

	@Override
	public void initLayout() {
		findViewById(R.id.weekly_topbar_normal_leftbtn_rl)
				.setOnClickListener(this);
		((TextView) findViewById(R.id.weekly_topbar_normal_title)).setText("收藏");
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

			DBShoucangArticleListManage dbShoucangArticleListManage = DBShoucangArticleListManage
					.getInstance();
			// The database read runs on the AsyncTask's background thread; the result is handed to
			// onPostExecute on the main thread.
			List<ArticleSR> articleSRs = dbShoucangArticleListManage
					.getShoucangArticleList(ArticleShoucangListActivity.this);

			return articleSRs;
		}

		@Override
		protected void onPostExecute(List<ArticleSR> articleSRs) {

			if (articleSRs != null && articleSRs.size() > 0) {

				ArticleShoucangListActivity.this.articleSRs = articleSRs;
				adapter.setArticleRSList(articleSRs);

			} else {
				// With nothing saved, the list stays empty and a placeholder image fills its
				// background instead.
				listView.setBackgroundResource(R.drawable.shoucang_default_img);
			}
		}
	}
	
	ListViewSwipeGesture.TouchCallbacks swipeListener = new ListViewSwipeGesture.TouchCallbacks() {
		
		@Override
		public void OnClickListView(int position) {
			Toast.makeText(ArticleShoucangListActivity.this, "OnClickListView", Toast.LENGTH_SHORT).show();
			// Unlike the item click listener in setView, this path opens
			// ArticleDetailForHomeActivity, though it passes the same three extras taken from
			// articleSRs at position.
			Intent intent = new Intent(ArticleShoucangListActivity.this, ArticleDetailForHomeActivity.class);
			intent.putExtra("issueId", articleSRs.get(position).getIssue_id());
			intent.putExtra("chaptId", articleSRs.get(position).getChapt_id());
			intent.putExtra("headImg", articleSRs.get(position).getChapt_pic_url());
			startActivity(intent);
		}
		
		@Override
		public void LoadDataForScroll(int count) {
			Toast.makeText(ArticleShoucangListActivity.this, "LoadDataForScroll", Toast.LENGTH_SHORT).show();
		}
		
		@Override
		public void HalfSwipeListView(int position) {
			// The title and chapter id are read before remove(position). Removing first would
			// shift later rows up, so the toast and the stored delete would name the next entry.
			// The trimmed list is then handed back to the adapter.
			Toast.makeText(ArticleShoucangListActivity.this, "\""+articleSRs.get(position).getChapt_title()+"\"已删除", Toast.LENGTH_SHORT).show();
			WeeklyUtil.delShoucangArticle(articleSRs.get(position).getChapt_id(),
					ArticleShoucangListActivity.this);
			articleSRs.remove(position);
			adapter.setArticleRSList(articleSRs);
		}
		
		@Override
		public void FullSwipeListView(int position) {
			Toast.makeText(ArticleShoucangListActivity.this, "Action_2", Toast.LENGTH_SHORT).show();
		}
		
		@Override
		public void onDismiss(ListView listView, int[] reverseSortedPositions) {
			Toast.makeText(ArticleShoucangListActivity.this, "onDismiss", Toast.LENGTH_SHORT).show();
		}
	};
}
