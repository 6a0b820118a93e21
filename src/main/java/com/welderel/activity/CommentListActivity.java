/*
 * Shows the comments of one topic through the comment SDK and lets the user post new ones.
 * onCreate asks the SDK for the topic named by the "newsId" and "title" extras;
 * cyanRequestListener then stores topicId, wires the post button, fills listData with hot then
 * latest comments and creates the adapter. Three lists share state: listData holds fetched
 * comments, postedComments holds this session's posts, and shownComments, the list the adapter
 * shows, is built as posts newest first followed by listData. Reaching the bottom of the list
 * while idle fetches page pageNow and appends it, with the footer acting as a progress indicator.
 */
package com.welderel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.welderel.R;
import com.welderel.adapter.CYCommentAdapter;
import com.welderel.net.util.NetClientUtil;
import com.welderel.util.MyConstant;
import com.sohu.cyan.android.sdk.entity.Comment;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.SubmitResp;
import com.sohu.cyan.android.sdk.http.response.TopicCommentsResp;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class CommentListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	/**
	 * Passed as the reply target to submitComment; onCreate sets it to 0.
	 */
	private long replyId;

	private String replyNick;

	private ListView listView;
	private EditText et_comment;
	private List<HashMap<String, Object>> listData;
	private List<HashMap<String, Object>> postedComments;
	LinearLayout ll_footer;
	private CYCommentAdapter adapter;
	private long topicId;
	/**
	 * Last page requested from the SDK; the first load counts as page 1, so the first scroll fetch
	 * asks for page 2.
	 */
	private int pageNow = 1;
	private Button postBtn;
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

	private List<HashMap<String, Object>> shownComments;

	@Override
	public void initLayout() {
	}

	@Override
	public void setupView() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comment_list);

		Intent intent = getIntent();
		replyId = 0;
		postBtn = (Button) findViewById(R.id.yc_comment_list_btn_ok);
		et_comment = (EditText) findViewById(R.id.yc_comment_list_et_comment);
		listView = (ListView) findViewById(R.id.commentList);
		// 填充listview底部进度条
		View viewFoot = View.inflate(this, R.layout.yc_foot, null);
		ll_footer = (LinearLayout) viewFoot.findViewById(R.id.yc_footer_ll);
		// INVISIBLE keeps the footer's space in the list, so reaching the bottom still has a last
		// row to detect.
		ll_footer.setVisibility(View.INVISIBLE);
		listView.addFooterView(viewFoot);
		listView.setOnScrollListener(new MyScrollListener());
		listView.setOnItemClickListener(this);
		TextView tv_title = (TextView) findViewById(R.id.yc_cy_comment_title);
		tv_title.setText(intent.getStringExtra("title"));
		listData = new ArrayList<HashMap<String, Object>>();
		postedComments = new ArrayList<HashMap<String, Object>>();
		shownComments = new ArrayList<HashMap<String, Object>>();
		// The call returns at once; the topic data, and with it topicId and the adapter, arrive
		// later in cyanRequestListener.
		MyConstant.SDK.loadTopic(intent.getStringExtra("newsId"), " ", intent.getStringExtra("title"), null, 10, 1,
				cyanRequestListener);
	}

	private void initView() {
		final EditText msgContent = (EditText) findViewById(R.id.content);
		Button btnSubmit = (Button) findViewById(R.id.submit);
		final RadioGroup rgScore = (RadioGroup) findViewById(R.id.scoreRadio);
	}

	// 评论返回数据时
	CyanRequestListener<TopicLoadResp> cyanRequestListener = new CyanRequestListener<TopicLoadResp>() {
		public void onRequestSucceeded(TopicLoadResp data) {
			// topicId is needed by both submitComment and getTopicComments, so posting and paging
			// only work after this callback has run.
			topicId = data.topic_id;

			if ("" != null) {
				et_comment.setHint(R.string.yc_cy_hint_load);
				et_comment.setFocusable(true);
				et_comment.clearFocus();
				closeSofe();
				// 评论按钮
				postBtn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String txt = et_comment.getText().toString();

						closeSofe();
						// Empty or whitespace-only text gets a toast and sends no request.
						if (txt != null && !txt.trim().equals("")) {
							try {
								CyanRequestListener<SubmitResp> listener = new CyanRequestListener<SubmitResp>() {

									@Override
									public void onRequestSucceeded(SubmitResp data) {
										if ("" != null) {
											// shownComments is rebuilt, not appended to, so posts
											// stay above all fetched comments.
											shownComments.clear();
											HashMap<String, Object> map = new HashMap<String, Object>();
											map.put("id", data.id);
											map.put("nickname", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
											map.put("time", sdf.format(new Date()));
											map.put("content", et_comment.getText().toString());
											// Posted entries carry "my_img_url" and no "img_url",
											// unlike entries from getListItemData.
											map.put("my_img_url", "ok");
											postedComments.add(map);
											// Walks backwards so the newest post comes first;
											// after posting A then B the list starts B, A, then
											// listData.
											for (int i = postedComments.size() - 1; i >= 0; i--) {
												shownComments.add(postedComments.get(i));
											}

											shownComments.addAll(listData);
											// setDate hands the adapter the rebuilt list, and
											// notifyDataSetChanged redraws the rows.
											adapter.setDate(shownComments);
											adapter.notifyDataSetChanged();
											Toast.makeText(CommentListActivity.this, R.string.yc_cy_toast_postok,
													Toast.LENGTH_SHORT).show();
											et_comment.setText("");
											et_comment.setHint(R.string.yc_cy_hint_load);
										} else {
											Toast.makeText(CommentListActivity.this, R.string.yc_cy_toast_load,
													Toast.LENGTH_SHORT).show();
										}
									}

									@Override
									public void onRequestFailed(CyanException e) {
										Toast.makeText(CommentListActivity.this, e.error_msg, Toast.LENGTH_SHORT)
												.show();
									}
								};
								MyConstant.SDK.submitComment(topicId, txt, replyId, "", 42, 5.0f, "", listener);

							} catch (CyanException e) {
								Toast.makeText(CommentListActivity.this, e.error_msg, Toast.LENGTH_SHORT).show();
							}

						} else {
							Toast.makeText(CommentListActivity.this,
									"\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd",
									Toast.LENGTH_SHORT).show();
						}

					}
				});

			} else {
				et_comment.setHint(R.string.yc_cy_hint_unload);
				et_comment.setFocusable(false);
				et_comment.clearFocus();
				closeSofe();
			}
			List<Comment> hots = data.hots;
			List<Comment> latest = data.comments;
			// Hot comments go in first, then the latest, and either list may be null.
			if (hots != null) {
				for (Comment comment : hots) {
					listData.add(getListItemData(comment));
				}
			}
			if (latest != null) {
				for (Comment comment : latest) {
					listData.add(getListItemData(comment));
				}
			}
			shownComments.addAll(listData);

			// The adapter is only created here, so calls to adapter.setDate before the topic has
			// loaded would hit a null adapter.
			adapter = new CYCommentAdapter(CommentListActivity.this, shownComments, MyConstant.SDK, topicId);
			listView.setAdapter(adapter);
		}

		public void onRequestFailed(CyanException e) {
			Toast.makeText(CommentListActivity.this, e.error_msg, Toast.LENGTH_SHORT).show();
		}
	};

	/**
	 * Converts an SDK Comment into the map keys the adapter reads; create_time is taken as
	 * milliseconds and formatted like "2015-03-08 14:05".
	 */
	private HashMap<String, Object> getListItemData(Comment comment) {
		HashMap<String, Object> item = new HashMap<String, Object>();
		item.put("id", comment.comment_id);
		item.put("img_url", comment.passport.img_url);
		item.put("nickname", comment.passport.nickname);
		item.put("time", sdf.format(new Date(comment.create_time)));
		item.put("content", comment.content);
		return item;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	// 监听滑动
	public class MyScrollListener implements AbsListView.OnScrollListener {
		/**
		 * Set by onScroll and read by onScrollStateChanged, so a page is only requested once
		 * scrolling stops at the bottom.
		 */
		private boolean isLastRow = false;

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			if (isLastRow && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
				addFooter();
				// Advanced before the request; each failure path below steps it back, so the same
				// page is asked for next time.
				pageNow++;
				// 最后一行，且闲置状态,实现加载功能。pageNow增加，同时调片数据，同时刷新ListView
				// 判断网络
				if (NetClientUtil.checkNet(CommentListActivity.this)) {
					MyConstant.SDK.getTopicComments(topicId, 10, pageNow, new CyanRequestListener<TopicCommentsResp>() {

						public void onRequestSucceeded(TopicCommentsResp data) {

							// 此时的评论列表是在原有的基础上增量更新
							for (Comment comment : data.comments) {
								HashMap<String, Object> item = getListItemData(comment);
								listData.add(item);
								shownComments.add(item);
								adapter.setDate(shownComments);
								adapter.notifyDataSetChanged();
							}
							hideFooter();
							// An empty page means there is nothing more to load, so the footer is
							// removed with GONE and a toast says so.
							if (data.comments.size() == 0) {
								delFooter();
								Toast.makeText(CommentListActivity.this, R.string.yc_toast_last, Toast.LENGTH_SHORT)
										.show();
							}
						}

						public void onRequestFailed(CyanException e) {
							pageNow--;
							delFooter();
							Toast.makeText(CommentListActivity.this, e.error_msg, Toast.LENGTH_SHORT).show();
						}
					});
				} else {
					pageNow--;
					hideFooter();
				}
				// Cleared so one stop at the bottom gives one request until onScroll sees the last
				// row again.
				isLastRow = false;
			}

		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// The footer counts as an item; with first 5, 6 visible and 11 total, 5 + 6 = 11 marks
			// the last row.
			if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount > 0) {
				isLastRow = true;
			}
		}

	}

	// 显示进度条
	public void addFooter() {
		ll_footer.setVisibility(View.VISIBLE);
	}

	// 隐藏进度条
	public void hideFooter() {
		ll_footer.setVisibility(View.INVISIBLE);
	}

	// 删除进度条
	public void delFooter() {
		// GONE, unlike INVISIBLE, also gives up the footer's space in the list.
		ll_footer.setVisibility(View.GONE);
	}

}
