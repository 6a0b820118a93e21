/*
 * Shows one article of an issue, with favourite, share, font-size and comment controls. onCreate
 * reads issueId and chaptId, then intiView uses stored trial counters and global subscription
 * state to pick between the article list and a subscribe prompt. setView fills the adapter from
 * the first local source found: the unpacked issue database, then the chapter text file. If
 * neither exists, it starts two download tasks whose results arrive through handlers published on
 * static fields. Bottom ads and the comment count load on background threads and update the view
 * on the UI thread.
 */
package com.welderel.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.welderel.R;
import com.welderel.adapter.ArticleDetailAdapter;
import com.welderel.bean.Article;
import com.welderel.bean.ArticleListReletiveItem;
import com.welderel.database.DBIssueImportManage;
import com.welderel.net.service.GetArticleService;
import com.welderel.net.util.HttpClientUtil;
import com.welderel.popup.ShareTopicPopup;
import com.welderel.util.GloableParams;
import com.welderel.util.PromptManager;
import com.welderel.util.SharedPreferencesHelper;
import com.welderel.util.Util;
import com.welderel.util.WeeklyUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticleDetailActivity extends BaseActivity {
	private static final String TAG = "ArticleDetailActivity";
	/**
	 * Set in GetIssueZipByArticleId.onPostExecute; any message makes the activity try the local
	 * chapter txt file again.
	 */
	public static Handler bookshopArticleHandler;
	/**
	 * Set in GetIssueZipById.onPostExecute; any message makes the activity reopen the unpacked
	 * issue database and refill the adapter.
	 */
	public static Handler bookshopIssueHandler;
	/**
	 * Assigned only by readArticleFromIssue when the issue's sqlite file exists; getArticleInfo
	 * must not be called before that.
	 */
	private DBIssueImportManage dbIssueImportManage;
	private ArticleDetailAdapter adapter;
	private SharedPreferencesHelper helper;
	private Article article;
	private List<ArticleListReletiveItem> articleListReletiveItems;
	private ListView listView;
	private Animation bottomIn;
	private Animation bottomOut;
	private File dir;
	private File articleDir;
	/**
	 * Local path of the issue package, built in setView from dir and issueId and handed to the
	 * issue download.
	 */
	private String fileZipPath;
	private String articleFileZip;
	private String articleFileTxt;
	private String articleFileTxtPath;
	/**
	 * Set by readArticle; the article download writes here, so readArticle must run before
	 * GetIssueZipByArticleId starts.
	 */
	private String articleFileZipPath;
	/**
	 * Raw JSON of the loaded article. It stays empty until a local source is read, and it is what
	 * the favourite button stores.
	 */
	private String jsonStr = "";
	/**
	 * Whether chaptId is already a favourite; kept in step with the two favourite labels.
	 */
	private boolean isShowcang = false;
	private TextView tv_shoucang;
	private TextView tv_shoucang_already;
	private LinearLayout ll_share, ll_font;
	private LinearLayout ll_pinglun;
	private TextView mCommentNum;
	private HttpClientUtil httpUtil;
	private String commentsResult;
	private String commentInfoURL = "http://www.magazine.example/v/commentlist2015_api?article_id=";
	String issueId = "";
	String chaptId = "";

	Intent intent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weekly_article_detail_activity_list);
		intent = getIntent();
		issueId = intent.getStringExtra("issueId");
		chaptId = intent.getStringExtra("chaptId");
		findViewById(R.id.weekly_article_shoucang).setOnClickListener(this);
		// Must be known before intiView, which uses it to pick which favourite label to show.
		isShowcang = WeeklyUtil.isShoucangArticle(chaptId, this);
		intiView();
	}

	@Override
	public void onStart() {
		super.onStart();
		// The adapter is null until setView runs, for example when the subscribe prompt was shown
		// instead.
		if (this.adapter != null) {
			this.adapter.notifyDataSetChanged();
		}
	}

	private void intiView() {
		helper = new SharedPreferencesHelper(this,
				GloableParams.SHARE_PREFERENCES_NAME);
		// Trial-read counters: "shidu" counts articles opened without login and "shidu_login" with
		// login; a trial read is allowed while the counter is below 3.
		int shitu = helper.getInt("shidu");
		int shituLogin = helper.getInt("shidu_login");
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.weekly_article_detail_rl);
		LinearLayout rl_order = (LinearLayout) findViewById(R.id.weekly_article_order_rl);
		tv_shoucang = (TextView) findViewById(R.id.weekly_article_tv_shoucang);
		tv_shoucang_already = (TextView) findViewById(R.id.weekly_article_tv_shoucang_already);
		ll_share = (LinearLayout) findViewById(R.id.weekly_article_share);
		ll_share.setOnClickListener(this);
		ll_font = (LinearLayout) findViewById(R.id.weekly_article_font);
		ll_font.setOnClickListener(this);
		ll_pinglun = (LinearLayout) findViewById(R.id.weekly_article_pinglun);
		ll_pinglun.setOnClickListener(this);
		mCommentNum = (TextView) findViewById(R.id.comment_num);
		// Started before the access check, so the comment count is fetched even when the subscribe
		// prompt is shown.
		new MyCommentNumTask().execute();

		if (isShowcang) {
			tv_shoucang_already.setVisibility(View.VISIBLE);
			tv_shoucang.setVisibility(View.GONE);

		} else {
			tv_shoucang_already.setVisibility(View.GONE);
			tv_shoucang.setVisibility(View.VISIBLE);
		}

		// Joins the subscribed issue numbers with trailing commas, so {"101","102"} gives
		// "101,102,"; the anonymous check below tests the issue id against this string with
		// contains.
		String issueNo = "";
		for (int i = 0; i < GloableParams.ISSUE_NO.length; i++) {
			issueNo += GloableParams.ISSUE_NO[i] + ",";
		}

		if (GloableParams.IS_READ_AUTH) {
			rl.setVisibility(View.VISIBLE);
			rl_order.setVisibility(View.GONE);
			setView();
		} else if (!GloableParams.IS_READ_AUTH
				&& GloableParams.USERINFO == null
				&& !issueNo.contains(issueId) && shitu < 3) {
			// For an anonymous reader of an issue outside the list, a counter of 2 is stored as 3
			// and the article shows. On the next article 3 < 3 fails, and since USERINFO is null
			// the final else shows the subscribe prompt.
			helper.putInt("shidu", ++shitu);
			rl.setVisibility(View.VISIBLE);
			rl_order.setVisibility(View.GONE);
			setView();
		} else if (!GloableParams.IS_READ_AUTH
				&& GloableParams.USERINFO != null) {

			// flag becomes true when the issue id contains any subscribed issue number as a
			// substring.
			boolean flag = false; // 订阅的期号 是否包含 当前期号？
			for (int i = 0; i < GloableParams.ISSUE_NO.length; i++) {
				if (issueId.contains(GloableParams.ISSUE_NO[i])) {
					flag = true;
					break;
				}
			}

			// Logged-in users see issues outside the subscription list without the login counter
			// being touched, and the method returns here.
			if (!flag) {
				rl.setVisibility(View.VISIBLE);
				rl_order.setVisibility(View.GONE);
				setView();
				return;
			}

			if (!flag && shituLogin < 3) {
				rl.setVisibility(View.VISIBLE);
				rl_order.setVisibility(View.GONE);
				setView();
				helper.putInt("shidu_login", ++shituLogin);
			} else {
				rl.setVisibility(View.GONE);
				rl_order.setVisibility(View.VISIBLE);
				setOrderView();
			}

		} else {
			// Reached by an anonymous reader whose trial count is used up or whose issue appears
			// in the subscription string.
			rl.setVisibility(View.GONE);
			rl_order.setVisibility(View.VISIBLE);
			setOrderView();
		}

	}

	private void setOrderView() {
		TextView title = (TextView) findViewById(R.id.weekly_topbar_normal_title);
		// Only retitles the bar and wires its back button; intiView has already made the order
		// layout visible.
		title.setText("成为订阅用户");
		findViewById(R.id.weekly_topbar_normal_leftbtn_rl).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
					}
				});

	}

	private void setView() {
		bottomIn = AnimationUtils.loadAnimation(this, R.anim.push_up_in);
		bottomOut = AnimationUtils.loadAnimation(this, R.anim.push_down_out);
		listView = (ListView) findViewById(R.id.weekly_article_detail_activity_listview);
		findViewById(R.id.weekly_article_detail_bottom_back_ll)
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
					}
				});
		// Starts with an empty Article so the adapter and the log line below have an object while
		// the real one loads; articleListReletiveItems is still null here.
		article = new Article();
		adapter = new ArticleDetailAdapter(intent.getStringExtra("headImg"),
				article, articleListReletiveItems, issueId, this);

		// 加载底部广告
		List<String> list_url = getArticleBottomAD();
		adapter.setADList(list_url);
		listView.setAdapter(adapter);

		// dir must be set before readArticleFromIssue, which builds the sqlite path from it.
		this.dir = new File(WeeklyUtil.getSDPath() + "/weekly/issue");
		if (!this.dir.exists()) {
			this.dir.mkdirs();
		}
		this.fileZipPath = this.dir + "/" + issueId + ".zip";
		// Source order: unpacked issue database first, then the chapter txt file, then the
		// network.
		if (readArticleFromIssue(issueId, chaptId)) { // 使用本地期刊缓存加载数据
			jsonStr = this.dbIssueImportManage.getArticleInfo();
			article = WeeklyUtil.StringToArticle(jsonStr);
			WeeklyUtil.insertReadArticle(jsonStr, this);
			articleListReletiveItems = WeeklyUtil.StringToReletiveList(jsonStr);
			adapter.setArticle(article);
			adapter.setArticleListReletiveItems(articleListReletiveItems);
			StatService.onEvent(this, "title", article.getChapt_info()
					.getChapt_title());
			StatService.onPageStart(this, article.getChapt_info()
					.getChapt_title());

		} else {
			// readArticle also sets articleFileZipPath, which GetIssueZipByArticleId reads in
			// doInBackground, so this call has to come before the tasks start.
			if (!readArticle(chaptId, issueId)) { // 如果本地没有此文章
				// Both downloads run at once, and each handler reads only the local copy its own
				// download produces.
				new GetIssueZipById(issueId, chaptId).execute();
				new GetIssueZipByArticleId(issueId, chaptId).execute();
			}
		}
		// While a download is pending this logs the empty placeholder.
		Log.i("ArticleDetailActivity", article.toString());
	}

	@Override
	public void initLayout() {

	}

	@Override
	public void setupView() {
	}

	/**
	 * 获取期刊数据
	 * 
	 */
	public class GetIssueZipById extends AsyncTask<String, String, String> {
		/**
		 * Captured at construction so the handler later reads the same ids the download used.
		 */
		String issueId;
		String chaptId;

		public GetIssueZipById(String issueId, String chaptId) {
			this.issueId = issueId;
			this.chaptId = chaptId;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			GetArticleService service = new GetArticleService();
			// onPostExecute treats a blank returned string as a failed download.
			return service.getIssueZipById(issueId, fileZipPath);
		}

		@Override
		protected void onPostExecute(final String url) {
			// Created on the UI thread after the download returns, so its messages run there and
			// may touch the adapter.
			ArticleDetailActivity.bookshopIssueHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {

					// 填充列表
					if (StringUtils.isNotBlank(url) && readArticleFromIssue(issueId, chaptId)) {
						jsonStr = dbIssueImportManage.getArticleInfo();
						article = WeeklyUtil.StringToArticle(jsonStr);
						WeeklyUtil.insertReadArticle(jsonStr,ArticleDetailActivity.this);// 添加已读article表
						articleListReletiveItems = WeeklyUtil
								.StringToReletiveList(jsonStr);
						adapter.setArticle(article);
						adapter.setArticleListReletiveItems(articleListReletiveItems);
					}
					// Empties the whole progress map, not just this issue's entry.
					GloableParams.RECORD_ISSUE_PROGRESS.clear();
				};
			};
			// the package may already be unpacked, before this handler existed to hear of it
			if (Integer.valueOf(100).equals(GloableParams.RECORD_ISSUE_PROGRESS.get(issueId))) bookshopIssueHandler.sendEmptyMessage(0);
		}
	}

	/**
	 * 获取文章数据
	 * 
	 */
	public class GetIssueZipByArticleId extends AsyncTask<String, String, String> {
		String issueId;
		String chaptId;

		public GetIssueZipByArticleId(String issueId, String chaptId) {
			this.issueId = issueId;
			this.chaptId = chaptId;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog stays up until bookshopArticleHandler handles a message, which is where
			// closeProgressDialog is called.
			PromptManager.showProgressDialog(ArticleDetailActivity.this);
		}

		@Override
		protected String doInBackground(String... params) {
			GetArticleService service = new GetArticleService();
			// Writes to articleFileZipPath, set by the earlier readArticle call.
			String url = service.getHomeArticleById(chaptId, issueId,
					articleFileZipPath);
			return url;
		}

		@Override
		protected void onPostExecute(final String url) {
			ArticleDetailActivity.bookshopArticleHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					// 填充列表

					if (StringUtils.isNotBlank(url)
							&& !readArticle(chaptId, issueId)) {
						Toast.makeText(ArticleDetailActivity.this, "文章加载失败",
								Toast.LENGTH_SHORT).show();
						finish();
					}
					GloableParams.RECORD_ISSUE_PROGRESS.clear();
					PromptManager.closeProgressDialog();
				};
			};
			// Progress for this download is keyed by chaptId, while the issue download is keyed by
			// issueId.
			if (Integer.valueOf(100).equals(GloableParams.RECORD_ISSUE_PROGRESS.get(chaptId))) bookshopArticleHandler.sendEmptyMessage(0);
		}
	}

	/**
	 * 读取具体文章(本地文章txt文件)
	 * 
	 * @param chaptId
	 * @param issueId
	 * @return false：本地文章不存在
	 */
	private boolean readArticle(String chaptId, String issueId) {
		// Every chapter file name comes from chaptId under the weekly folder: chaptId "55" gives
		// 55.txt and 55.zip. These fields stay set even when false is returned.
		articleDir = new File(WeeklyUtil.getSDPath() + "/weekly");
		if (!articleDir.exists()) {
			// mkdir creates only the last folder level, unlike the mkdirs used for the issue
			// folder.
			articleDir.mkdir();
		}
		this.articleFileZip = chaptId + ".zip";
		this.articleFileTxt = chaptId + ".txt";
		this.articleFileTxtPath = articleDir + "/" + chaptId + ".txt";
		this.articleFileZipPath = articleDir + "/" + chaptId + ".zip";
		File txtFile = new File(articleFileTxtPath);
		// Only the txt file counts; a zip alone still returns false.
		if (txtFile.exists()) { // 文章txt已存在(可读文章内容)
			jsonStr = WeeklyUtil.readTxtFile(articleFileTxtPath);
			article = WeeklyUtil.StringToArticle(jsonStr);
			WeeklyUtil.insertReadArticle(jsonStr, ArticleDetailActivity.this);// 添加已读article表
			articleListReletiveItems = WeeklyUtil.StringToReletiveList(jsonStr);
			adapter.setArticle(article);
			adapter.setArticleListReletiveItems(articleListReletiveItems);
			return true;
		}
		return false;
	}

	/**
	 * 读取具体文章(从本地期刊缓存中读取)
	 * 
	 * @param issueId
	 * @param chaptId
	 * @return true:本地存在 false:本地不存在
	 */
	private boolean readArticleFromIssue(String issueId, String chaptId) {
		// The issue counts as unpacked when dir/<issueId>/chapt_<issueId>.sqlite3 exists; the
		// caller then reads the article through the manager built below.
		File sqliteFile = new File(dir + "/" + issueId + "/chapt_" + issueId + ".sqlite3");
		if (sqliteFile.exists()) { // 期刊本地缓存存在
			this.dbIssueImportManage = new DBIssueImportManage(
					ArticleDetailActivity.this, issueId, chaptId);
			return true;
		}
		// 当期期刊不存在
		return false;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.weekly_article_shoucang:
			// Removes the favourite only when content was loaded and it is currently marked. Every
			// other case inserts jsonStr, which is still empty if no source has loaded yet.
			if (StringUtils.isNotBlank(jsonStr) && isShowcang) {
				WeeklyUtil.delShoucangArticle(chaptId, this);
				Toast.makeText(this, "收藏已取消", Toast.LENGTH_SHORT).show();
				tv_shoucang_already.setVisibility(View.GONE);
				tv_shoucang.setVisibility(View.VISIBLE);
				isShowcang = false;
			} else {
				WeeklyUtil.insertShoucangArticle(jsonStr, this);
				Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
				tv_shoucang_already.setVisibility(View.VISIBLE);
				tv_shoucang.setVisibility(View.GONE);
				isShowcang = true;
			}
			break;
		case R.id.weekly_article_font:
			// The popup shows itself from its constructor, so the reference is not kept.
			FontSetPopup popup = new FontSetPopup(this, ll_font);
			break;
		case R.id.weekly_article_share:

			Map<String, String> map = new HashMap<String, String>();
			// Share data comes from the loaded article; the link and image fields are sent empty.
			map.put("chapt_id", article.getChapt_id());
			map.put("issue_id", issueId);
			map.put("title", article.getChapt_info().getChapt_title());
			map.put("content", article.getChapt_info().getChapt_brief());
			map.put("tag_url", "");
			map.put("img_url", "");

			ShareTopicPopup sharePopup = new ShareTopicPopup(this, ll_share,
					map);
			break;
		case R.id.weekly_article_pinglun:
			Intent intent = new Intent(ArticleDetailActivity.this,
					CommentActivity.class);
			// Only the chapter id is passed on to the comment screen.
			intent.putExtra("chaptId", chaptId); // 文章id
			startActivity(intent);
			break;
		}
	}

	private class FontSetPopup extends PopupWindow {

		private View view;
		private TextView font_small;
		private TextView font_normal;
		private TextView font_big;

		@SuppressWarnings("deprecation")
		public FontSetPopup(Activity context, View parent) {
			view = View.inflate(context, R.layout.yicai_popup_font_set, null);
			setWidth(ViewGroup.LayoutParams.FILL_PARENT);
			setHeight(ViewGroup.LayoutParams.FILL_PARENT);
			// A background drawable is needed for outside touches and the back key to dismiss a
			// PopupWindow.
			setBackgroundDrawable(new BitmapDrawable());
			setFocusable(true);
			setOutsideTouchable(true);
			setContentView(view);
			showAtLocation(parent, Gravity.BOTTOM, 0, 0);
			update();

			font_small = ((TextView) view
					.findViewById(R.id.yicai_font_set_body_small));
			font_normal = ((TextView) view
					.findViewById(R.id.yicai_font_set_body_normal));
			font_big = ((TextView) view
					.findViewById(R.id.yicai_font_set_body_big));
			// Stored sizes are 16, 18 and 20; any other value, including an unset one, marks the
			// normal option.
			if (helper.getInt("fontSize") == 16) {
				font_small.setVisibility(View.VISIBLE);
				font_normal.setVisibility(View.GONE);
				font_big.setVisibility(View.GONE);
			} else if (helper.getInt("fontSize") == 20) {
				font_small.setVisibility(View.GONE);
				font_normal.setVisibility(View.GONE);
				font_big.setVisibility(View.VISIBLE);

			} else {
				font_small.setVisibility(View.GONE);
				font_normal.setVisibility(View.VISIBLE);
				font_big.setVisibility(View.GONE);
			}

			view.findViewById(R.id.yicai_font_set_body_ll_small)
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							font_small.setVisibility(View.VISIBLE);
							font_normal.setVisibility(View.GONE);
							font_big.setVisibility(View.GONE);
							
							// Saves the choice, then refreshes the adapter so its rows are rebound
							// after the change.
							helper.putInt("fontSize", 16);
							
							adapter.notifyDataSetChanged();
						}
					});

			view.findViewById(R.id.yicai_font_set_body_ll_normal)
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							font_small.setVisibility(View.GONE);
							font_normal.setVisibility(View.VISIBLE);
							font_big.setVisibility(View.GONE);
							
							helper.putInt("fontSize", 18);
							
							adapter.notifyDataSetChanged();
						}
					});

			view.findViewById(R.id.yicai_font_set_body_ll_big)
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							font_small.setVisibility(View.GONE);
							font_normal.setVisibility(View.GONE);
							font_big.setVisibility(View.VISIBLE);
							
							helper.putInt("fontSize", 20);
							
							adapter.notifyDataSetChanged();
						}
					});

			view.findViewById(R.id.yicai_font_set_cancel).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dismiss();
						}
					});
		}
	}

	/**
	 * 获取文章底部广告
	 * 
	 * @return
	 */
	public List<String> getArticleBottomAD() {
		// Returned at once while still empty. The worker thread parses the ad feed and adds its
		// entries later on the UI thread, then refreshes the adapter.
		final List<String> list = new ArrayList<String>();
		new Thread(new Runnable() {
			@Override
			public void run() {
				final List<String> result = new ArrayList<String>();
				String url = "http://www.magazine.example/v/android_index2015_api?z=magazine&c=38&op=1";

				HttpClientUtil util = new HttpClientUtil();
				String responseJson = util.sendGet(url);
				try {
					JSONObject jsonObject = new JSONObject(responseJson);
					JSONArray arrayAd = jsonObject.getJSONArray("ad");
					// With no ads the thread returns here and posts nothing to the UI.
					if (arrayAd == null || arrayAd.length() <= 0) {
						return;
					}
					for (int j = 0; j < arrayAd.length(); j++) {
						JSONObject jsonObjectAd = arrayAd.getJSONObject(j);
						String cid = Util.getString(jsonObjectAd, "cid");
						// Each matching ad adds three entries in a fixed order: image source,
						// click address, tracking address. The first ad fills indexes 0–2 and the
						// next fills 3–5.
						if (cid.equals("38")) {
							String bottomADUrl = Util.getString(
									jsonObjectAd.getJSONArray("slice")
											.getJSONObject(0), "src"); // 广告图片
							result.add(bottomADUrl);

							String bottomADClick = Util.getString(
									jsonObjectAd.getJSONArray("slice")
											.getJSONObject(0), "click"); // 广告点击地址
							result.add(bottomADClick);

							String track = Util.getString(jsonObjectAd, "track"); // 监测地址
							result.add(track);
						}

					}
				} catch (JSONException e) {
					// Entries added before a parse error are still posted below.
					e.printStackTrace();
				}
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The shared list is filled on the UI thread, the same thread that runs
						// notifyDataSetChanged.
						list.addAll(result);
						adapter.notifyDataSetChanged();
					}
				});
			}
		}).start();

		return list;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// article stays null when the subscribe prompt was shown, because setView never ran.
		if (article != null) {
			// Pairs with the onPageStart that setView calls, which happens only on the
			// cached-issue path.
			StatService.onPageEnd(this, article.getChapt_info()
					.getChapt_title());

		}
	}

	/*******************************************
	 * 获取评论数
	 *********************/

	public class MyCommentNumTask extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			// Both fields are written from the background thread; the response also goes to
			// onPostExecute.
			httpUtil = new HttpClientUtil();
			commentsResult = httpUtil.sendGet(commentInfoURL + chaptId);

			return commentsResult;
		}

		@Override
		protected void onPostExecute(String result) {
			try {
				JSONObject object = new JSONObject(result);
				// Expects result 1 and an "info" string holding JSON with "sum". Any other result
				// leaves the count label unchanged, and a parse error is only printed.
				int resultNum = object.getInt("result");

				if (1 == resultNum) {
					final String commentInfo = object.getString("info");
					JSONObject info = new JSONObject(commentInfo);
					String commentNum = info.getString("sum");
					mCommentNum.setText(commentNum);

				}

			} catch (JSONException e) {

				e.printStackTrace();
			}

		}
	}

}
