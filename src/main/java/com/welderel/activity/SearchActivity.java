/*
 * Runs a keyword search against a remote endpoint and lists the hits, opening an article detail
 * screen when a row is tapped. A button click reads the keyword, then MySearchTask fetches the
 * response on a background thread and parses it on the main thread into searchResultList.
 * SearchResultAdapter and the item listener both read that shared list and the shared keyword
 * field content. The list is replaced only when a response parses, and row highlighting uses the
 * keyword from the latest click. A blank keyword skips the request and empties the list.
 */
package com.welderel.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.welderel.R;
import com.welderel.bean.SearchResultBean;
import com.welderel.net.util.HttpClientUtil;
import com.welderel.util.MyStringUtil;
import com.welderel.util.Util;
import com.welderel.util.WeeklyUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends BaseActivity {
	private static final String TAG = "SearchActivity";
	/**
	 * Set in onCreate before initLayout; the adapter uses it to inflate each row, so rows depend
	 * on onCreate having run.
	 */
	private LayoutInflater mInflater;
	private EditText mSearchEditText;
	private HttpClientUtil httpUtil;
	private TextView mSearchResult;
	private Button mSearchButton;
	/**
	 * Keyword captured on each click; doInBackground sends it and the adapter highlights it, so
	 * rows are marked with the last searched keyword, not whatever is typed now.
	 */
	private String content;
	private String searchURL = "http://www.search.example/v/sousuo_api";
	private String searchResult;
	/**
	 * Null until the first parsed response, then replaced by a new list on each one; blank input
	 * and parse failure clear it but keep the object. getCount treats null as zero rows.
	 */
	private ArrayList<SearchResultBean> searchResultList;
	private ListView mSearchList;
	private SearchResultAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weekly_search);
		mInflater = LayoutInflater.from(this);
		initLayout();
	}

	@Override
	public void initLayout() {
		mSearchResult = (TextView) this.findViewById(R.id.tv_jieguo);
		mSearchButton = (Button) this.findViewById(R.id.btn_search);
		mSearchEditText = (EditText) this.findViewById(R.id.weekly_et_serach);
		mSearchList = (ListView) this.findViewById(R.id.weekly_search_list);
		// listener is a field initializer, so it already exists when the activity's construction
		// finishes and is attached here.
		mSearchList.setOnItemClickListener(listener);
		mSearchButton.setOnClickListener(this);
	}

	AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int index,
				long id) {
			// index maps straight to the list because getItemId and getItem use the row position
			// as the list index.
			SearchResultBean item = searchResultList.get(index);

			Log.i(TAG, item.toString());
			Intent intent = new Intent(SearchActivity.this,
					ArticleDetailForHomeActivity.class);
			// The detail screen gets the article id, its issue id and the mid-size cover as its
			// header image.
			intent.putExtra("chaptId", searchResultList.get(index).getId());
			intent.putExtra("issueId", searchResultList.get(index)
					.getIssue_id());
			intent.putExtra("headImg", searchResultList.get(index)
					.getCover_img_mid());
			startActivity(intent);
		}

	};

	@Override
	public void setupView() {

	}

	@Override
	public void onClick(View v) {
		closeSofe();
		// A fresh adapter on every click; onPostExecute later notifies and attaches this same
		// instance, so the list shows the adapter from the latest click.
		adapter = new SearchResultAdapter();
		content = mSearchEditText.getText().toString();
		if (!MyStringUtil.isBlank(content)) {
			new MySearchTask().execute();
		} else {
			Toast.makeText(SearchActivity.this, "关键词不能为空", Toast.LENGTH_SHORT)
					.show();
			if (searchResultList != null) {
				searchResultList.clear();
			}
			// The new adapter over the cleared or null list reports zero rows, so the earlier
			// results vanish.
			mSearchList.setAdapter(adapter);
		}
	}

	/**
	 * 搜索异步任务
	 */
	public class MySearchTask extends AsyncTask<String, String, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			// This runs off the main thread. The keyword is encoded and appended to the query,
			// e.g. "abc" gives searchURL + "?keyword=abc".
			httpUtil = new HttpClientUtil();
			searchResult = httpUtil
					.sendGet(searchURL + "?" + "keyword" + "=" + Uri.encode(content));
			// This string is handed to onPostExecute on the main thread as result.
			return searchResult;
		}

		/**
		 * The JSON field "result" false shows the failure text, and a missing "info" key shows the
		 * no-results text. Otherwise each "info" entry becomes one bean. A JSONException shows the
		 * failure text and clears the earlier results.
		 */
		@Override
		protected void onPostExecute(String result) {
			JSONObject obj;
			JSONArray resultInfo;
			try {
				// A body that is not a JSON object throws JSONException here and takes the catch
				// branch below.
				obj = new JSONObject(result);
				boolean bResult;
				// A missing "result" key also throws JSONException, so it shows the failure text
				// too.
				bResult = obj.getBoolean("result");
				if (!bResult) {
					mSearchResult.setText("搜索失败");
					mSearchResult.setVisibility(View.VISIBLE);
				} else {
					boolean bInfo = obj.has("info");
					if (!bInfo) {
						mSearchResult.setText("没有搜索到结果");
						mSearchResult.setVisibility(View.VISIBLE);
					} else {
						resultInfo = obj.getJSONArray("info");
						if (resultInfo.length() >= 0) {
							// A new list per response; an "info" array of 3 entries gives 3 beans,
							// and an empty array gives an empty list, which hides the status text
							// and shows no rows.
							searchResultList = new ArrayList<SearchResultBean>();
							for (int i = 0; i < resultInfo.length(); i++) {
								SearchResultBean searchResultItem = new SearchResultBean();
								// Each field is copied by key from the i-th entry; if that entry
								// is not a JSON object, getJSONObject throws and the catch clears
								// the partly built list.
								searchResultItem.setAuthor_name(Util
										.getString(resultInfo
												.getJSONObject(i),
												"author_name"));
								searchResultItem.setBegin(Util.getString(
										resultInfo.getJSONObject(i),
										"begin"));
								searchResultItem.setChapt_keystr(Util
										.getString(
												resultInfo.getJSONObject(i),
												"chapt_keystr"));
								searchResultItem.setChapt_time(Util
										.getString(
												resultInfo.getJSONObject(i),
												"chapt_time"));
								searchResultItem.setChapt_title(Util
										.getString(
												resultInfo.getJSONObject(i),
												"chapt_title"));
								searchResultItem.setCover_img_big(Util
										.getString(
												resultInfo.getJSONObject(i),
												"cover_img_big"));
								searchResultItem
										.setCover_img_bmini2(Util
												.getString(
														resultInfo
																.getJSONObject(i),
														"cover_img_bmini2"));
								searchResultItem.setCover_img_mbig(Util
										.getString(
												resultInfo.getJSONObject(i),
												"cover_img_mbig"));
								searchResultItem.setCover_img_mid(Util
										.getString(
												resultInfo.getJSONObject(i),
												"cover_img_mid"));
								searchResultItem.setCover_img_orig(Util
										.getString(
												resultInfo.getJSONObject(i),
												"cover_img_orig"));
								searchResultItem.setCover_type(Util
										.getString(
												resultInfo.getJSONObject(i),
												"cover_type"));
								searchResultItem.setId(Util.getString(
										resultInfo.getJSONObject(i), "id"));
								searchResultItem.setIssue_id(Util
										.getString(
												resultInfo.getJSONObject(i),
												"issue_id"));
								searchResultItem.setLanmu_name(Util
										.getString(
												resultInfo.getJSONObject(i),
												"lanmu_name"));
								searchResultItem.setLength(Util.getString(
										resultInfo.getJSONObject(i),
										"length"));
								searchResultList.add(searchResultItem);
							}
						}
						// The status text is hidden only on this path; every failure path makes it
						// visible.
						mSearchResult.setVisibility(View.GONE);
						adapter.notifyDataSetChanged();
						mSearchList.setAdapter(adapter);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				mSearchResult.setText("搜索失败");
				mSearchResult.setVisibility(View.VISIBLE);
				if (searchResultList != null) {
					searchResultList.clear();
				}
				// Re-attaching the adapter redraws the emptied list as zero rows.
				mSearchList.setAdapter(adapter);
			}
		}
	}

	public class SearchResultAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Reads the activity's shared list, so whatever onPostExecute stored last is what the
			// list shows.
			return searchResultList == null ? 0 : searchResultList.size();
		}

		@Override
		public Object getItem(int position) {
			// Assumes a non-null list; the ListView asks only for positions below getCount, which
			// is zero while the list is null.
			return searchResultList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			if (searchResultList.size() > 0 && searchResultList != null) {
				// A row is inflated only when there is no recycled view; its three TextViews are
				// cached in a ViewHolder on the view's tag and read back on reuse.
				if (convertView == null) {
					viewHolder = new ViewHolder();
					convertView = mInflater.inflate(
							R.layout.weekly_search_result_item, null);
					viewHolder.touxinxi = ((TextView) convertView
							.findViewById(R.id.tv_touxinxi));
					viewHolder.title = ((TextView) convertView
							.findViewById(R.id.tv_title));
					viewHolder.jianjie = ((TextView) convertView
							.findViewById(R.id.tv_jianjie));
					convertView.setTag(viewHolder);
				} else {
					viewHolder = (ViewHolder) convertView.getTag();
				}
				if (searchResultList.get(position) != null) {
					// Joins column name, author and time with a dot, e.g. "A•B•C".
					viewHolder.touxinxi.setText(searchResultList.get(position)
							.getLanmu_name()
							+ "•"
							+ searchResultList.get(position).getAuthor_name()
							+ "•"
							+ searchResultList.get(position).getChapt_time());
					// WeeklyUtil.highlight marks the searched keyword inside the title.
					SpannableStringBuilder titleString = WeeklyUtil.highlight(
							searchResultList.get(position).getChapt_title(),
							content);
					viewHolder.title.setText(titleString);
					// The snippet gets "..." appended before it is highlighted, to show it is cut
					// short.
					SpannableStringBuilder textString = WeeklyUtil
							.highlight(searchResultList.get(position)
									.getChapt_keystr() + "...", content);
					viewHolder.jianjie.setText(textString);
				}
			}
			return convertView;
		}

	}

	/**
	 * Holds the three row TextViews so recycled rows skip findViewById.
	 */
	private static class ViewHolder {
		TextView touxinxi;
		TextView title;
		TextView jianjie;
	}

}
