/*
 * Shows the table of contents for one issue, with a header built from intent extras above rows
 * loaded from the local database. When the database has no rows for the issue or no header image
 * was passed in, GetArticleListById fetches the list from the network. It then rebuilds the header
 * from the returned issue data, saves the rows to the database and refreshes the adapter. Tapping
 * a row opens ArticleDetailActivity with that article's issue id, chapter id and large cover.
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
import com.welderel.adapter.ArticleListAdapter;
import com.welderel.bean.ArticleListItem;
import com.welderel.database.DBArticleListManage;
import com.welderel.net.service.GetArticleListByIdService;
import com.welderel.net.util.NetClientUtil;
import com.welderel.util.GloableParams;
import com.welderel.util.PromptManager;
import com.welderel.util.Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

public class ArticleListActivity extends BaseActivity {
	private ListView listView;
	private ArticleListAdapter adapter;
	private List<ArticleListItem> articleListItems;
	private DBArticleListManage articleListManage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weekly_article_list_activity_list);
		setView();
	}

	private void setView() {
		initLayout();
		final Intent intent = getIntent();

		final String issueId = intent.getStringExtra("issueId");

		String img = intent.getStringExtra("img");
		String title = intent.getStringExtra("title");
		String num = intent.getStringExtra("num");
		String date = intent.getStringExtra("date");
		String flag = intent.getStringExtra("flag");
		String bookPosition = intent.getStringExtra("position");

		articleListManage = DBArticleListManage.getInstance();
		// Rows come from the database first, so the list can show without waiting for the network.
		articleListItems = articleListManage.getArticleList(this, issueId);// 数据库取出

		listView = (ListView) findViewById(R.id.weekly_article_list_listview);
		Map<String, String> headMap = new HashMap<String, String>();
		headMap.put("img", img);
		headMap.put("title", title);
		headMap.put("num", num);
		headMap.put("date", date);
		headMap.put("flag", flag);
		headMap.put("bookPosition", bookPosition);
		adapter = new ArticleListAdapter(headMap, articleListItems, this);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Position 0 is the header, so rows are offset by one: tapping position 3 opens
				// articleListItems.get(2). The lookup reads the field, so it uses the fetched rows
				// once onPostExecute has replaced them.
				if (position > 0) {
					Intent intent = new Intent(ArticleListActivity.this,
							ArticleDetailActivity.class);
					intent.putExtra("issueId",
							articleListItems.get(position - 1).getIssue_id());
					intent.putExtra("chaptId", articleListItems.get(position - 1)
							.getId());
					intent.putExtra("headImg", articleListItems.get(position - 1)
							.getCover_img_big());
					startActivity(intent);
				}
			}
		});

		// A fetch is needed when there are no stored rows or the header image is blank.
		if (articleListItems == null || articleListItems.size() == 0
				|| StringUtils.isBlank(img)) {
			new GetArticleListById(issueId).execute();
		}
	}

	@Override
	public void initLayout() {
		// The back button is routed to this activity's onClick, which passes it straight on to
		// BaseActivity.
		findViewById(R.id.weekly_topbar_normal_leftbtn_rl)
				.setOnClickListener(this);
		((TextView) findViewById(R.id.weekly_topbar_normal_title)).setText("目录");
	}

	@Override
	public void setupView() {
	}

	public class GetArticleListById extends
			AsyncTask<String, String, Map<String, Object>> {
		private String issueId = "";

		public GetArticleListById(String issueId) {
			this.issueId = issueId;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// With no network only the toast is shown; the request still runs.
			if (!NetClientUtil.checkNet(ArticleListActivity.this)) {
				Toast.makeText(ArticleListActivity.this, "无网络",
						Toast.LENGTH_SHORT).show();
			} else {
				PromptManager.showProgressDialog(ArticleListActivity.this);
			}
		}

		@Override
		protected Map<String, Object> doInBackground(String... params) {
			Map<String, Object> map = new GetArticleListByIdService()
					.getArticleListById(issueId);
			return map;
		}

		@Override
		protected void onPostExecute(Map<String, Object> map) {
			PromptManager.closeProgressDialog();
			List<ArticleListItem> articleListItems = (List<ArticleListItem>) map
					.get("articleListItems");
			// maga_data holds the issue's JSON; its fields rebuild the header, with the number
			// prefixed by NO. and bookPosition fixed at 0.
			String maga_data = map.get("maga_data").toString();
			if (StringUtils.isNotBlank(maga_data)) {
				try {
					JSONObject jsonObject = new JSONObject(maga_data);
					Map<String, String> headMap = new HashMap<String, String>();
					headMap.put("img",
							Util.getString(jsonObject, "cover_img_big"));
					headMap.put("title",
							Util.getString(jsonObject, "maga_note"));
					headMap.put("num", "NO."
							+ Util.getString(jsonObject, "maga_all_number"));
					headMap.put("date",
							Util.getString(jsonObject, "maga_time"));
					headMap.put("bookPosition", "0");
					// flag is copied from the ISSUELIST entry whose id matches the issue; an empty
					// list gives 0, while a non-empty list with no match leaves flag out of the
					// map.
					if (GloableParams.ISSUELIST != null
							&& GloableParams.ISSUELIST.size() > 0) {
						for (int i = 0; i < GloableParams.ISSUELIST.size(); i++) {
							if (GloableParams.ISSUELIST.get(i).getId()
									.equals(Util.getString(jsonObject, "id"))) {
								headMap.put("flag", GloableParams.ISSUELIST
										.get(i).getFlag());
								break;
							}
						}
					} else {
						headMap.put("flag", "0");
					}
					adapter.setHead(headMap);
				} catch (Exception e) {
					// Any failure while building the header shows a network-error toast and skips
					// only the header; the rows below are still applied.
					Toast.makeText(ArticleListActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
				}
			}
			// An empty or missing row list keeps the rows loaded from the database; otherwise the
			// new rows replace the field, are saved to the database and go to the adapter.
			if (articleListItems != null && articleListItems.size() > 0) {
				ArticleListActivity.this.articleListItems = articleListItems;
				articleListManage.addArticleListItems(articleListItems,ArticleListActivity.this);
				adapter.setArticle(articleListItems);
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

}
