/*
 * Loads one topic's articles from the network and lists them through an adapter that is also given
 * the topic title. The id and title come from the launching intent. An AsyncTask fetches the items
 * while a separate watcher thread waits up to five seconds for it. If that wait times out, the
 * watcher posts INIT_TIMEOUT to the main-thread handler, which closes the progress dialog and
 * shows a timeout toast. The task is not cancelled and may still fill the list afterwards. Taps
 * map list rows to items offset by one.
 */
package com.welderel.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.welderel.R;
import com.welderel.adapter.ArticleZhuanTiListAdapter;
import com.welderel.bean.ArticleZhuanTiListItem;
import com.welderel.net.service.GetArticleListByIdService;
import com.welderel.net.util.NetClientUtil;
import com.welderel.util.PromptManager;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 专题Activity
 */
public class ArticleZhuanTiListActivity extends BaseActivity {

	private ArticleZhuanTiListAdapter adapter;
	private List<ArticleZhuanTiListItem> articleZhuanTiListItems;
	private ListView listView;
	
	private String title;
	
	/**
	 * Message code the watcher thread sends on timeout and the handler matches in its switch.
	 */
	private final int INIT_TIMEOUT = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weekly_article_list_activity_list);
		setView();
	}

	private void setView() {
		Intent intent = getIntent();
		String id = intent.getStringExtra("id");
		title = intent.getStringExtra("title");
		initLayout();

		listView = (ListView) findViewById(R.id.weekly_article_list_listview);
		// The adapter gets the title at construction and the items only later, through
		// setArticleZhuanTiList in onPostExecute.
		adapter = new ArticleZhuanTiListAdapter(title, this);
		listView.setAdapter(adapter);
		
		if (articleZhuanTiListItems == null || articleZhuanTiListItems.size() == 0) {
			final GetArticleListById task = new GetArticleListById(id);
			task.execute();

			// task.get blocks, so it runs on its own thread instead of the main thread. It only
			// reports a timeout and does not stop the task. An interruption or an exception thrown
			// inside the task is just printed.
			new Thread() {
				public void run() {
					try {
						task.get(5000, TimeUnit.MILLISECONDS);
					} catch (InterruptedException e) {
						e.printStackTrace();
					} catch (ExecutionException e) {
						e.printStackTrace();
					} catch (TimeoutException e) {
						// 超时未完成时发送消息，通知主线程处理
						e.printStackTrace();
						handler.sendEmptyMessage(INIT_TIMEOUT);
					}
				}
			}.start();
		}
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long itemId) {
				// Row 0 is not an article; row n shows item n-1, so tapping row 3 opens item 2 and
				// tapping row 0 does nothing.
				if(position != 0){
					Intent intent = new Intent(ArticleZhuanTiListActivity.this,
							ArticleDetailForHomeActivity.class);
					intent.putExtra("issueId", articleZhuanTiListItems.get(position-1).getIssue_id());
					intent.putExtra("chaptId", articleZhuanTiListItems.get(position-1).getChapt_id());
					intent.putExtra("headImg", articleZhuanTiListItems.get(position-1)
							.getImgurl_big2());
					startActivity(intent);
				}
			}
		});

	}

	@Override
	public void initLayout() {
		findViewById(R.id.weekly_topbar_normal_leftbtn_rl)
				.setOnClickListener(this);
		((TextView) findViewById(R.id.weekly_topbar_normal_title)).setText("专题");
	}

	@Override
	public void setupView() {
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

	public class GetArticleListById extends
			AsyncTask<String, String, List<ArticleZhuanTiListItem>> {

		private String id;
		public GetArticleListById(String id) {
			this.id = id;
		}
		

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Without a network, only a toast is shown and no progress dialog appears;
			// doInBackground still runs afterwards.
			if (!NetClientUtil.checkNet(ArticleZhuanTiListActivity.this)) {
				Toast.makeText(ArticleZhuanTiListActivity.this, "无网络",
						Toast.LENGTH_SHORT).show();
			} else {
				PromptManager
						.showProgressDialog(ArticleZhuanTiListActivity.this);
			}
		}

		@Override
		protected List<ArticleZhuanTiListItem> doInBackground(String... params) {

			GetArticleListByIdService service = new GetArticleListByIdService();
			List<ArticleZhuanTiListItem> articleZhuanTiListItems = service.getArticleZhuanTiListById(id);

			return articleZhuanTiListItems;
		}

		@Override
		protected void onPostExecute(
				List<ArticleZhuanTiListItem> articleZhuanTiListItems) {

			// Both branches close the dialog. A null or empty result is reported as a network
			// error and leaves the list and field unchanged.
			if (articleZhuanTiListItems != null
					&& articleZhuanTiListItems.size() > 0) {
				PromptManager.closeProgressDialog();

				ArticleZhuanTiListActivity.this.articleZhuanTiListItems = articleZhuanTiListItems;
				adapter.setArticleZhuanTiList(articleZhuanTiListItems);

			} else {
				PromptManager.closeProgressDialog();
				Toast.makeText(ArticleZhuanTiListActivity.this, "网络异常",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Created with the activity on the main thread, so handleMessage runs there and may touch
	 * dialogs and toasts.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case INIT_TIMEOUT:
				Toast.makeText(ArticleZhuanTiListActivity.this, "网络超时",
						Toast.LENGTH_SHORT).show();
				PromptManager.closeProgressDialog();
				break;
			}
		}
	};
}
