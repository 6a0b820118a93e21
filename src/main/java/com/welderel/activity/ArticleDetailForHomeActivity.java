/*
 * Shows one article of a weekly issue opened from the home screen, after first deciding whether
 * the reader may open it at all. onCreate reads the issue and chapter ids, then intiView applies a
 * reading gate that either builds the page through setView or sends the reader to DingyueActivity.
 * setView tries readArticle on a local text file first and falls back to getArticleDetailsList,
 * whose handler re-runs readArticle once the downloaded package is ready. Bottom ads and the
 * comment count are fetched on their own threads and written into the shared adapter and the count
 * view. The favourite, share, font and comment buttons act on the article and raw JSON that
 * readArticle stored.
 */
package com.welderel.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.welderel.net.service.GetArticleService;
import com.welderel.net.util.HttpClientUtil;
import com.welderel.net.util.NetClientUtil;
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

public class ArticleDetailForHomeActivity extends BaseActivity {
	private static final String TAG = "ArticleDetailForHomeActivity";
	/**
	 * Created only after the download task returns; any message it receives, whatever its content,
	 * re-reads the article and clears the shared progress map. Because it is public and static,
	 * code outside this instance can post to it.
	 */
	public static Handler homeDetailHandler;
	Intent intent;
	private ArticleDetailAdapter adapter;
	private ListView listView;
	private Article article;
	private List<ArticleListReletiveItem> articleListReletiveItems;
	private LinearLayout ll_share;
	private LinearLayout ll_font;
	private LinearLayout ll_pinglun;

	/**
	 * Set by readArticle: the weekly folder under the storage path, plus the chapter's .txt and
	 * .zip names and paths; fileZipPath is the target handed to the download service.
	 */
	private File dir;
	private String fileZip;
	private String fileTxt;
	private String fileZipPath;
	private String fileTxtPath;
	// 底部动画显隐
	private Animation bottomIn;
	private Animation bottomOut;
	private LinearLayout bottom_ll;
	private float yDown = 0f;
	private boolean is_bottom_show = true;
	private boolean scrollFlag = false;
	private int lastVisibleItemPosition = 0;
	private SharedPreferencesHelper helper;
	/**
	 * Raw JSON of the article read from disk; it stays empty until readArticle finds the text
	 * file, and it is what the favourite button stores.
	 */
	private String jsonStr = "";
	private String commentsResult;

	private TextView tv_shoucang;
	private TextView tv_shoucang_already;
	/**
	 * Whether this chapter is in favourites; kept in step with which of the two favourite labels
	 * is visible.
	 */
	private boolean isShowcang = false;
	private HttpClientUtil httpUtil;
	/**
	 * Prefix of the comment-list request; MyCommentNumTask appends chaptId to it.
	 */
	private String commentInfoURL = "http://www.cbnweek.com/v/commentlist2015_api?article_id=";

	/**
	 * Both are set from the intent in onCreate and not changed afterwards; the comment, favourite
	 * and share actions read these fields.
	 */
	String issueId = "";
	String chaptId = "";
	// 評論
	private TextView mCommentNum;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weekly_article_detail_activity_list);
		intent = getIntent();
		issueId = intent.getStringExtra("issueId");
		chaptId = intent.getStringExtra("chaptId");
		// Read before intiView so that intiView can pick which favourite label to show.
		isShowcang = WeeklyUtil.isShoucangArticle(chaptId, this);
		intiView();
	}

	private void intiView() {
		helper = new SharedPreferencesHelper(this,
				GloableParams.SHARE_PREFERENCES_NAME);
		// Trial-read counters kept in preferences, one for signed-out readers and one for
		// signed-in readers of listed issues; the gate below compares each with 3.
		int shitu = helper.getInt("shidu");
		int shituLogin = helper.getInt("shidu_login");

		RelativeLayout rl_detail = (RelativeLayout) findViewById(R.id.weekly_article_detail_rl);
		LinearLayout rl_order = (LinearLayout) findViewById(R.id.weekly_article_order_rl);

		ll_share = (LinearLayout) findViewById(R.id.weekly_article_share);
		ll_share.setOnClickListener(this);
		ll_font = (LinearLayout) findViewById(R.id.weekly_article_font);
		ll_font.setOnClickListener(this);
		findViewById(R.id.weekly_article_shoucang).setOnClickListener(this);
		tv_shoucang = (TextView) findViewById(R.id.weekly_article_tv_shoucang);
		tv_shoucang_already = (TextView) findViewById(R.id.weekly_article_tv_shoucang_already);
		//评论
		ll_pinglun = (LinearLayout)findViewById(R.id.weekly_article_pinglun);
		ll_pinglun.setOnClickListener(this);
		mCommentNum = (TextView)findViewById(R.id.comment_num);
		// The comment count loads in the background whatever the gate below decides.
		MyCommentNumTask task=new MyCommentNumTask();
		task.execute();

		// Joins the issue numbers into one string, so 12 and 15 give 12,15, and the gate then
		// tests membership with contains, a substring test on that string.
		String issueNo = "";
		for (int i = 0; i < GloableParams.ISSUE_NO.length; i++) {
			issueNo += GloableParams.ISSUE_NO[i] + ",";
		}

		if (isShowcang) {
			tv_shoucang_already.setVisibility(View.VISIBLE);
			tv_shoucang.setVisibility(View.GONE);
		} else {
			tv_shoucang_already.setVisibility(View.GONE);
			tv_shoucang.setVisibility(View.VISIBLE);
		}

		// Full access shows the article without touching either counter.
		if (GloableParams.IS_READ_AUTH) {
			rl_detail.setVisibility(View.VISIBLE);
			rl_order.setVisibility(View.GONE);
			setView();
		} else if (!GloableParams.IS_READ_AUTH
				&& GloableParams.USERINFO == null && !issueNo.contains(issueId)
				&& shitu < 3) {// 未登录,试读3次
			// The counter goes up before the page loads: at shidu 2 this read is allowed and
			// stored as 3, so the next open fails shitu < 3 and falls to the final else.
			helper.putInt("shidu", shitu + 1);
			rl_detail.setVisibility(View.VISIBLE);
			rl_order.setVisibility(View.GONE);
			setView();
		} else if (!GloableParams.IS_READ_AUTH
				&& GloableParams.USERINFO != null) {
			// Signed-in readers open unlisted issues freely; listed issues use the separate
			// shidu_login counter, which is incremented after setView.
			if (!issueNo.contains(issueId)) { // 已登录未订阅本期,阅读无限制
				rl_detail.setVisibility(View.VISIBLE);
				rl_order.setVisibility(View.GONE);
				setView();
			} else if (issueNo.contains(issueId) && shituLogin < 3) {// 已登录订阅本期,试读3次
				rl_detail.setVisibility(View.VISIBLE);
				rl_order.setVisibility(View.GONE);
				setView();
				helper.putInt("shidu_login", shituLogin + 1);
			} else {
				Intent intent = new Intent(ArticleDetailForHomeActivity.this,
						DingyueActivity.class);
				startActivity(intent);

				finish();
			}
		} else {
			Intent intent = new Intent(ArticleDetailForHomeActivity.this,
					DingyueActivity.class);
			startActivity(intent);

			finish();
		}
	}

	/**
	 * 在onStart中notifyDataSetChanged，刷新详情页面的显示
	 */
	@Override
	public void onStart() {
		super.onStart();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Turns the page into the subscription prompt: it sets the top bar title and makes the bar's
	 * left button close the activity.
	 */
	private void setOrderView() {
		((TextView) findViewById(R.id.weekly_topbar_normal_title))
				.setText("成为订阅用户");
		findViewById(R.id.weekly_topbar_normal_leftbtn_rl)
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
	}

	private void setView() {
		bottomIn = AnimationUtils.loadAnimation(this, R.anim.push_up_in);
		bottomOut = AnimationUtils.loadAnimation(this, R.anim.push_down_out);

		final Intent intent = getIntent();

		bottom_ll = (LinearLayout) findViewById(R.id.weekly_article_detail_bottom_ll);

		findViewById(R.id.weekly_article_detail_bottom_back_ll)
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
					}
				});

		final String chaptId = intent.getStringExtra("chaptId");
		final String issueId = intent.getStringExtra("issueId");

		listView = (ListView) findViewById(R.id.weekly_article_detail_activity_listview);
		// The adapter starts with whatever article and related list the fields hold, which is null
		// before any read; readArticle fills them in later through setArticle and
		// setArticleListReletiveItems.
		adapter = new ArticleDetailAdapter(intent.getStringExtra("headImg"),
				article, articleListReletiveItems, "", this);
		// 设置ADList
		List<String> adList = getArticleBottomAD();
		// The ad list comes back empty and is filled on the UI thread after the ad request
		// returns.
		adapter.setADList(adList);
		listView.setAdapter(adapter);

		// Order matters: the adapter must exist before readArticle calls into it, and readArticle
		// sets fileZipPath, which the download uses as its target.
		if (!readArticle(chaptId, issueId)) {
			getArticleDetailsList(chaptId, issueId);
		}
	}

	@Override
	public void initLayout() {
	}

	@Override
	public void setupView() {

	}

	private void getArticleDetailsList(final String chaptId,
			final String issueId) {
		new MyHttpTask<String, String>() {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				// With no network only a toast is shown; the task still goes on to doInBackground.
				if (!NetClientUtil.checkNet(ArticleDetailForHomeActivity.this)) {
					Toast.makeText(ArticleDetailForHomeActivity.this, "无网络",
							Toast.LENGTH_SHORT).show();
				} else {
					PromptManager
							.showProgressDialog(ArticleDetailForHomeActivity.this);
				}
			}

			@Override
			protected String doInBackground(String... params) {
				// Returns a url string; a blank one makes the handler skip the re-read, but the
				// handler still clears the progress map.
				return new GetArticleService().getHomeArticleById(
						chaptId, issueId, fileZipPath);
			}

			@Override
			protected void onPostExecute(final String url) {
				PromptManager.closeProgressDialog();
				// Created here on the UI thread, so its messages are handled on that thread; if
				// the re-read still finds no text file, the page closes with a load-failure toast.
				homeDetailHandler = new Handler() {
					@Override
					public void handleMessage(Message msg) {
						if (StringUtils.isNotBlank(url)) {
							if (!readArticle(chaptId, issueId)) {
								Toast.makeText(
										ArticleDetailForHomeActivity.this,
										"文章加载失败", Toast.LENGTH_SHORT).show();
								finish();
							}
						}
						GloableParams.RECORD_ISSUE_PROGRESS.clear();
					}
				};
				// the package may already be unpacked, before this handler existed to hear of it
				if (Integer.valueOf(100).equals(GloableParams.RECORD_ISSUE_PROGRESS.get(chaptId))) homeDetailHandler.sendEmptyMessage(0);
			}
		}.execute();
	}

	private boolean readArticle(String chaptId, String issueId) {
		// Creates the weekly folder if needed; only the text file decides the result, so chaptId
		// 123 checks <storage>/weekly/123.txt and names 123.zip beside it.
		dir = new File(WeeklyUtil.getSDPath() + "/weekly");// 文件目录
		if (!dir.exists())
			dir.mkdir();

		fileZip = chaptId + ".zip";
		fileTxt = chaptId + ".txt";
		fileTxtPath = dir + "/" + chaptId + ".txt";
		fileZipPath = dir + "/" + chaptId + ".zip";
		boolean flag = false;
		File file = new File(fileTxtPath);
		if (file.exists()) {
			// The same JSON yields the article, the read-history entry and the related-items list,
			// and it is kept in jsonStr for the favourite button.
			jsonStr = WeeklyUtil.readTxtFile(fileTxtPath);
			article = WeeklyUtil.StringToArticle(jsonStr);
			WeeklyUtil.insertReadArticle(jsonStr, this);
			articleListReletiveItems = WeeklyUtil
					.StringToReletiveList(jsonStr);
			adapter.setArticle(article);
			adapter.setArticleListReletiveItems(articleListReletiveItems);

			flag = true;
			// 百度统计
			StatService.onEvent(this, "title", article.getChapt_info()
					.getChapt_title());
			// Opens an analytics page span under the article title; onPause closes it with
			// onPageEnd.
			StatService.onPageStart(this, article.getChapt_info()
					.getChapt_title());
		}
		// False when the text file is absent, leaving the adapter and the article untouched.
		return flag;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		Intent intent;
		switch (v.getId()) {
		case R.id.weekly_article_font:
			// The popup shows itself from its constructor, so no reference to it is kept.
			new FontSetPopup(this, ll_font);
			break;
		case R.id.weekly_article_shoucang:
			// Nothing to keep while the article is still loading. It is removed from favourites
			// only when it is already favourited. Every other case inserts the current jsonStr.
			if (article == null) break;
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
		case R.id.weekly_article_pinglun:
			// Needs only the chapter id, so it works even while the article is still loading.
			intent = new Intent(this, CommentActivity.class);
			intent.putExtra("chaptId", chaptId);
			startActivity(intent);
			break;
		case R.id.weekly_article_share:
			if (article == null) break; // still loading
			// Share data comes from the loaded article, with tag_url and img_url passed empty.
			Map<String, String> map = new HashMap<String, String>();
			map.put("title", article.getChapt_info().getChapt_title());
			map.put("content", article.getChapt_info().getChapt_brief());
			map.put("chapt_id", article.getChapt_id());
			map.put("issue_id", issueId);
			map.put("tag_url", "");
			map.put("img_url", "");
			new ShareTopicPopup(this, ll_share, map);
			break;

		}
	}

	/**
	 * Full-screen font picker that stores the choice as fontSize 16, 18 or 20 in the shared
	 * preferences; each choice refreshes the article list at once.
	 */
	private class FontSetPopup extends PopupWindow {
		private View view;
		private TextView font_small, font_normal, font_big;

		@SuppressWarnings("deprecation")
		public FontSetPopup(Activity activity, View parent) {
			view = View.inflate(activity, R.layout.yicai_popup_font_set, null);
			setWidth(ViewGroup.LayoutParams.FILL_PARENT);
			setHeight(ViewGroup.LayoutParams.FILL_PARENT);
			// PopupWindow needs a background drawable for touches outside it to dismiss it.
			setBackgroundDrawable(new BitmapDrawable());
			setFocusable(true);
			setOutsideTouchable(true);
			setContentView(view);
			showAtLocation(parent, Gravity.BOTTOM, 0, 0);
			update();

			font_small = (TextView) view
					.findViewById(R.id.yicai_font_set_body_small);
			font_normal = (TextView) view
					.findViewById(R.id.yicai_font_set_body_normal);
			font_big = (TextView) view
					.findViewById(R.id.yicai_font_set_body_big);

			// Any stored value other than 16 or 20, including 18, marks the normal size.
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
							// Saves the size and calls notifyDataSetChanged so the list redraws
							// its rows while the popup stays open; the normal and big options
							// below do the same with 18 and 20.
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
	 * The list is returned at once; what the background thread fetches is appended to it on the UI
	 * thread afterwards. Each ad with cid "38" adds three entries in order: image src, click link,
	 * track. Only the first slice of each ad is read.
	 */
	public List<String> getArticleBottomAD() {
		final List<String> list = new ArrayList<String>();
		new Thread(new Runnable() {

			@Override
			public void run() {
				final List<String> result = new ArrayList<String>();
				HttpClientUtil httpClientUtil = new HttpClientUtil();
				String responseJson = httpClientUtil
						.sendGet("http://www.cbnweek.com/v/android_index2015_api?z=cbnweek&c=38&op=1");
				try {
					JSONObject jsonObject = new JSONObject(responseJson);
					JSONArray arrayAd = jsonObject.getJSONArray("ad");
					// An empty ad array returns before the UI post, so the list stays empty and no
					// refresh happens.
					if (arrayAd == null || arrayAd.length() <= 0)
						return;
					for (int j = 0; j < arrayAd.length(); j++) {
						JSONObject jsonObjectAd = arrayAd.getJSONObject(j);
						// Two ads with cid 38 give six strings: src, click and track of the first
						// ad, then the same three of the second.
						if (Util.getString(jsonObjectAd, "cid").equals("38")) {
							// 底部广告图片
							String bottomADUrl = Util.getString(
									jsonObjectAd.getJSONArray("slice")
											.getJSONObject(0), "src");
							result.add(bottomADUrl);

							// 底部广告点击后展示的链接
							String bottomADClick = Util.getString(
									jsonObjectAd.getJSONArray("slice")
											.getJSONObject(0), "click");
							result.add(bottomADClick);

							// 底部广告track
							String track = Util.getString(jsonObjectAd,
									"track");
							result.add(track);
						}
					}
				} catch (JSONException e) {
					// A parse error keeps whatever entries were gathered before it, and those
					// entries are still posted below.
					e.printStackTrace();
				}
				// The shared list is appended to only on the UI thread, and then the adapter is
				// told to redraw.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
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
		// Skipped when no article was read, matching the page span that only readArticle opens.
		if (article != null) {
			// 百度统计
			StatService.onPageEnd(this, article.getChapt_info()
					.getChapt_title());
		}
	}

	// 获取评论数目
	public class MyCommentNumTask extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			// Runs off the UI thread; the client and the raw response go into activity fields
			// rather than locals, and chaptId comes from the field set in onCreate.
			httpUtil = new HttpClientUtil();
			commentsResult = httpUtil.sendGet(commentInfoURL + chaptId);

			return commentsResult;
		}

		@Override
		protected void onPostExecute(String result) {
			try {
				// 解析json数据
				JSONObject object = new JSONObject(result);

				// 请求结果（1请求成功，其他请求失败）
				int resultNum = object.getInt("result");

				// Only a result of 1 updates the count; any other result, or a JSON error, leaves
				// the text as it was.
				if (1 == resultNum) {
					// 评论信息
					String info = object.getString("info");
					// info arrives as a string, so it is parsed as a second JSON object to reach
					// sum.
					JSONObject object2 = new JSONObject(info);

					String sum = object2.getString("sum");

					mCommentNum.setText(sum);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
