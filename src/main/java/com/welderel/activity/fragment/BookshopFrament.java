/*
 * Shows issues from the shared GloableParams.ISSUELIST in a grid, lets the host activity filter
 * them by year through a button callback, and opens ArticleListActivity for a tapped issue when
 * the network is up. onCreateView inflates the layout, then onActivityCreated casts the host and
 * calls initView, which registers the filter listener before building the grid and adapter. If the
 * shared list is null or empty at that point, an AsyncTask fetches issues in the background. Its
 * onPostExecute writes them back to the shared list and points the adapter at it.
 */
package com.welderel.activity.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.welderel.R;
import com.welderel.activity.ArticleListActivity;
import com.welderel.activity.MainFramentActivity;
import com.welderel.adapter.BookShopGridAdapter;
import com.welderel.bean.Issue;
import com.welderel.net.service.GetIssueDataService;
import com.welderel.util.GloableParams;
import com.welderel.util.PromptManager;
import com.welderel.util.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 书架
 */
@SuppressLint("SimpleDateFormat")
public class BookshopFrament extends Fragment {
	
	/** 显示 期刊的gridView */
	private GridView mGridView = null;
	/** mGridView的适配器 */
	private BookShopGridAdapter mAdapter = null;
	
	private MainFramentActivity activity;
	private View view;
	
	/** 按年份进行查询 */
	private int year;
	/**
	 * Reused buffer for filter results; it is cleared on each filter click, so the adapter keeps
	 * getting the same list object.
	 */
	private List<Issue> issueListForYear = new ArrayList<Issue>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.weekly_fragment_bookshop, container, false);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The host must be a MainFramentActivity; it supplies the button callback and serves as
		// the Context for the adapter, intents and prompts.
		activity = (MainFramentActivity) getActivity();
		initView(view);
	}
	
	@Override
	public void onStart() {
		// Redraws the grid on each start, so changes made to the list it shows while the fragment
		// was stopped appear.
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
		super.onStart();
	}
	
	/**
	 * @param view
	 */
	private void initView(View view) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy");// 设置日期格式
		// Formatting today with "yyyy" and parsing it gives the current year as an int for the
		// filters below.
		year = Integer.parseInt(df.format(new Date()));
		activity.setButtonClickedListener(new MainFramentActivity.OnButtonClickedListener() {
			@Override
			public void onclicked(int flag) {
				issueListForYear.clear();
				// Flag 0 shows the full list. Flags 1 to 3 keep issues whose date contains the
				// current year, last year or the year before that. Flag 4 keeps older issues. Any
				// other flag leaves the adapter unchanged.
				switch (flag) {
				case 0:
					mAdapter.setIssueList(GloableParams.ISSUELIST);
					break;
				case 1:
					for (int i = 0; i < GloableParams.ISSUELIST.size(); i++) {
						// A contains match on the whole date string, so the year digits match
						// anywhere in it, not only at the start.
						if (GloableParams.ISSUELIST.get(i).getIssue_date()
								.contains(year + "")) {
							issueListForYear.add(GloableParams.ISSUELIST.get(i));
						}
					}
					mAdapter.setIssueList(issueListForYear);
					break;
				case 2:
					for (int i = 0; i < GloableParams.ISSUELIST.size(); i++) {
						if (GloableParams.ISSUELIST.get(i).getIssue_date()
								.contains(year - 1 + "")) {
							issueListForYear.add(GloableParams.ISSUELIST.get(i));
						}
					}
					mAdapter.setIssueList(issueListForYear);
					break;
				case 3:
					for (int i = 0; i < GloableParams.ISSUELIST.size(); i++) {
						if (GloableParams.ISSUELIST.get(i).getIssue_date()
								.contains(year - 2 + "")) {
							issueListForYear.add(GloableParams.ISSUELIST.get(i));
						}
					}
					mAdapter.setIssueList(issueListForYear);
					break;
				case 4:
					// 更早年份的期刊
					for (int i = 0; i < GloableParams.ISSUELIST.size(); i++) {
						// Assumes the date starts with a four-digit year; a shorter or non-numeric
						// prefix makes substring or parseInt throw.
						String qitaYear = GloableParams.ISSUELIST.get(i)
								.getIssue_date().substring(0, 4);
						int otherYear = Integer.parseInt(qitaYear);
						// Strictly below year - 2, so this case does not repeat issues shown by
						// flag 3.
						if (otherYear < year - 2) {
							issueListForYear.add(GloableParams.ISSUELIST.get(i));
						}
					}
					mAdapter.setIssueList(issueListForYear);
					break;
				default:
					break;
				}
			}
		});
		mGridView = (GridView) view.findViewById(R.id.my_gridView);
		// Colour 0 is fully transparent, so tapped cells get no highlight.
		mGridView.setSelector(new ColorDrawable(0)); // 设置没有点击时的颜色,透明
		initGridView();
	}

	/**
	 * 初始化 实例GridView
	 */
	private void initGridView() {
		mAdapter = new BookShopGridAdapter(this.activity,GloableParams.ISSUELIST);
		mGridView.setAdapter(mAdapter);
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,int position, long arg3) {			
						// The article list is opened only when the network is available; otherwise
						// a no-network prompt is shown.
						if (!Util.isNetworkAvailable(activity)) {
							PromptManager.showNoNetWork(activity);
						} else {
							Intent intent = new Intent(
									activity,
									ArticleListActivity.class);
							Issue issue = (Issue) mAdapter.getItem(position);
							intent.putExtra("issueId", issue.getId());
							intent.putExtra("img", issue.getCover_img_orig());
							intent.putExtra("title", issue.getMaga_note());
							intent.putExtra("num", issue.getNumber());
							intent.putExtra("date", issue.getIssue_date());
							intent.putExtra("flag",issue.getFlag());
							// The position is sent as a String and refers to the adapter's
							// current, possibly filtered, list.
							intent.putExtra("position", position+"");
							startActivity(intent);
						}
					}
				});

		// Fetches only when no issues are loaded yet.
		if (GloableParams.ISSUELIST == null
				|| GloableParams.ISSUELIST.size() == 0) {
			new GetIssueListData().execute();
		}
	}
	
	private class GetIssueListData extends AsyncTask<String, String, List<Issue>> {

		/**
		 * Set in the background when no issues were loaded, which marks the result as a full load
		 * rather than an addition.
		 */
		private boolean flag = false;
		
		@Override
		protected List<Issue> doInBackground(String... params) {
			List<Issue> issueList = new ArrayList<Issue>();
			if (GloableParams.ISSUELIST != null
					&& GloableParams.ISSUELIST.size() > 0) {
				// Requests issues using the first loaded issue's id; with none loaded, it passes
				// an empty string.
				issueList = new GetIssueDataService().getIssueList(GloableParams.ISSUELIST.get(0).getId());
			}else {
				flag = true;
				issueList = new GetIssueDataService().getIssueList("");
			}
			return issueList;
		}

		@Override
		protected void onPostExecute(List<Issue> result) {
			// A full load replaces the shared list and stores it via ISSUE_MANAGE. Otherwise a
			// non-empty result is put ahead of the existing entries.
			if (flag) {
				GloableParams.ISSUE_MANAGE.addIssueList(result, activity);
				GloableParams.ISSUELIST = result;
			}else {
				if (result.size()>0) {
					result.addAll(GloableParams.ISSUELIST);
					GloableParams.ISSUELIST = result;
					GloableParams.ISSUE_MANAGE.addIssueList(result, activity);
				}
			}
			// ISSUE_NO takes the ids of the first five issues and is rebuilt only when at least
			// five exist.
			if (GloableParams.ISSUELIST != null && GloableParams.ISSUELIST.size()>=5) {
				GloableParams.ISSUE_NO = new String[]{GloableParams.ISSUELIST.get(0).getId(),
						GloableParams.ISSUELIST.get(1).getId(),GloableParams.ISSUELIST.get(2).getId(),
						GloableParams.ISSUELIST.get(3).getId(),GloableParams.ISSUELIST.get(4).getId()};
			}
			// Points the adapter back at the shared list, which drops any year filter in effect.
			mAdapter.setIssueList(GloableParams.ISSUELIST);
		}
	}
}
