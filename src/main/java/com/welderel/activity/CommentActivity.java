/*
 * Lists and posts comments for the article whose id arrives in the "chaptId" extra. MyCommentTask
 * fetches the list URL with that id, parses the JSON reply on the main thread into commentList,
 * and rebinds CommentAdapter, which reads that shared list. The submit button starts a plain
 * thread. It checks login and non-blank text, sends a GET with the encoded email and content, then
 * posts COMPLETED to the handler. The handler, running on the main thread, clears the input and
 * starts MyCommentTask again, so the list reloads after each submission.
 */
package com.welderel.activity;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welderel.R;
import com.welderel.bean.Comment;
import com.welderel.net.util.HttpClientUtil;
import com.welderel.util.GloableParams;
import com.welderel.util.MyStringUtil;
import com.welderel.util.Util;
import com.welderel.view.smart.SmartImageRoundView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentActivity extends BaseActivity{
	
	private static final String TAG = "CommentActivity";
	/**
	 * The only message code the handler acts on. The submit thread sends it after the GET returns.
	 */
	private static final int COMPLETED = 0;
	/**
	 * Used by MyCommentTask. The submit thread makes its own client.
	 */
	private HttpClientUtil httpUtil;
	private TextView mTitle;
	private RelativeLayout mBackButton;
	private ListView mCommentListView;
	private CommentAdapter mCommentAdapter;
	private LayoutInflater mInflater;
	private EditText mCommentContent;
	private Button mButton;
	private String article_id;
	private String commentsResult;
	/**
	 * Null until the first successful load; the adapter reports zero rows until then. Each
	 * successful reply replaces it whole, so a reload does not duplicate entries.
	 */
	private List<Comment> commentList;
	private String commentInfoURL = "http://www.news-portal.example/v/commentlist2015_api?article_id=";
	private String submitCommentURL = "http://www.news-portal.example/v/comment2015_api";
	
	/**
	 * Created while the activity is built on the main thread, so handleMessage runs there and may
	 * touch views, which the submit thread cannot do.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(final Message msg) {
			if(msg.what == COMPLETED){
				mCommentContent.setText("");
				mCommentContent.clearFocus();
				closeSofe();
				// Fetches the list again so it reflects the comment just sent.
				new MyCommentTask().execute();
			}
		}
	};
	
	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.weekly_comments);
		// Used by the adapter's getView to inflate rows.
		mInflater = LayoutInflater.from(this);
		httpUtil = new HttpClientUtil();
		// Built before initLayout starts the first task, because onPostExecute uses it.
		mCommentAdapter = new CommentAdapter();
		initLayout();
	}
	
	@Override
	public void initLayout(){
		mTitle = ((TextView)this.findViewById(R.id.weekly_topbar_normal_title));
		mTitle.setText("评论");
		mBackButton = (RelativeLayout)this.findViewById(R.id.weekly_topbar_normal_leftbtn_rl);
		mBackButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Read before the task starts, since doInBackground appends it to the list URL. If the
		// extra is missing, string concatenation appends the text "null".
		article_id = this.getIntent().getStringExtra("chaptId");
		
		// onPostExecute runs on the main thread after initLayout has returned, so mCommentListView
		// is assigned by then.
		new MyCommentTask().execute();
		mCommentListView = (ListView)this.findViewById(R.id.article_comments);
		mCommentContent = (EditText)this.findViewById(R.id.comment_put_in);
		mButton = (Button)this.findViewById(R.id.comment_submit);
		mButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The network call runs off the main thread. The toasts are therefore posted with
				// runOnUiThread.
				new Thread(new Runnable() {
					@Override
					public void run() {
						// Login is checked before the content, so a logged-out user sees only the
						// login prompt even with empty text.
						if(GloableParams.USERINFO == null){
							runOnUiThread(() -> Toast.makeText(CommentActivity.this, "请先登录", Toast.LENGTH_SHORT).show());
						}else if(MyStringUtil.isBlank(mCommentContent.getText().toString())){
							runOnUiThread(() -> Toast.makeText(CommentActivity.this, "评论不能为空", Toast.LENGTH_SHORT).show());
						}else{
							String commentContent = mCommentContent.getText().toString();
							String email = GloableParams.USERINFO.getUsername();
							// 参数需编码，避免特殊字符破坏查询串
							String submitURL = submitCommentURL + "?" +
												"article_id=" + article_id + "&" +
												"email=" + Uri.encode(email) +"&" + 
												"content=" + Uri.encode(commentContent);
							HttpClientUtil client = new HttpClientUtil();
							// The response is ignored, so COMPLETED is sent and the input cleared
							// whatever the server answered.
							client.sendGet(submitURL);
							Message msg = new Message();
							msg.what = COMPLETED;
							handler.sendMessage(msg);
							
						}
						
					}
				}).start();
			}
		});
	}
	
	/**
	 * 该activity的内部类，用于异步的更新UI
	 *
	 */
	public class MyCommentTask extends AsyncTask<String, String, String>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			commentsResult = httpUtil.sendGet(commentInfoURL + article_id);
			return commentsResult;
		}

		@Override
		protected void onPostExecute(String result) {
			try {
				JSONObject object = new JSONObject(result);
				int resultNum = object.getInt("result");
				// Only result 1 replaces the list. Any other value keeps the previous list, but
				// the view is still refreshed below.
				if(1 == resultNum){
					commentList = new ArrayList<Comment>();
					// getString followed by a fresh parse accepts "info" whether the server sends
					// it as a nested object or as JSON text.
					JSONObject info = new JSONObject(object.getString("info"));
					JSONArray commentArray = info.getJSONArray("commentList");
					Comment comment;
					for(int i = 0; i < commentArray.length(); i++){
						comment = new Comment();
						// Every field is copied through Util.getString under the same key name the
						// JSON uses.
						comment.setAvatar(Util.getString(commentArray.getJSONObject(i), "avatar"));
						comment.setComment_cont(Util.getString(commentArray.getJSONObject(i), "comment_cont"));
						comment.setComment_time(Util.getString(commentArray.getJSONObject(i), "comment_time"));
						comment.setHead(Util.getString(commentArray.getJSONObject(i), "head"));
						comment.setId(Util.getString(commentArray.getJSONObject(i), "id"));
						comment.setIf_niming(Util.getString(commentArray.getJSONObject(i), "if_niming"));
						comment.setNickname(Util.getString(commentArray.getJSONObject(i), "nickname"));
						comment.setParent_id(Util.getString(commentArray.getJSONObject(i), "parent_id"));
						comment.setParent_sort(Util.getString(commentArray.getJSONObject(i), "parent_sort"));
						comment.setPath(Util.getString(commentArray.getJSONObject(i), "path"));
						comment.setTime(Util.getString(commentArray.getJSONObject(i), "time"));
						comment.setTop_sort(Util.getString(commentArray.getJSONObject(i), "top_sort"));
						comment.setUid(Util.getString(commentArray.getJSONObject(i), "uid"));
						comment.setUser_email(Util.getString(commentArray.getJSONObject(i), "user_email"));
						commentList.add(comment);
					}
				}
				mCommentAdapter.notifyDataSetChanged();
				// Setting the adapter again rebinds the ListView to the updated list.
				mCommentListView.setAdapter(mCommentAdapter);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
		}
	}
	
	public class CommentAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return commentList == null ? 0 : commentList.size();
		}

		@Override
		public Object getItem(int arg0) {
			return commentList.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup arg2) {
			
			// With no data loaded, the recycled view is handed back unchanged.
			if(commentList == null || commentList.size() == 0){
				return convertView;
			}
			
			CommentViewHolder viewHolder = null;
			// A new row inflates its views once and keeps them in a holder tag. Recycled rows
			// reuse the holder instead of calling findViewById again.
			if(convertView == null){
				viewHolder = new CommentViewHolder();
				convertView = mInflater.inflate(R.layout.weekly_comment_item, null);
				viewHolder.user_photo = (SmartImageRoundView)(convertView.findViewById(R.id.comment_user_photo));
				viewHolder.user_name = (TextView)(convertView.findViewById(R.id.user_name));
				viewHolder.comment_time = (TextView)(convertView.findViewById(R.id.comment_time));
				viewHolder.comment_content = (TextView)(convertView.findViewById(R.id.comment_content));
				viewHolder.comment_huifu = (ImageView)(convertView.findViewById(R.id.comment_huifu));
				// The reply icon is hidden and made unclickable here. The listener set further
				// down cannot be reached by a tap while it stays hidden.
				viewHolder.comment_huifu.setVisibility(View.GONE);
				viewHolder.comment_huifu.setClickable(false);
				convertView.setTag(viewHolder);
			}else{
				viewHolder = (CommentViewHolder) convertView.getTag();
			}
			
			if(commentList.get(position) != null){
				// Every field is re-set on each call, because a recycled row still shows the
				// previous comment's data.
				viewHolder.user_photo.setImageUrl(commentList.get(position).getAvatar(), false);
				viewHolder.user_name.setText(commentList.get(position).getNickname());
				viewHolder.comment_time.setText(commentList.get(position).getTime());
				viewHolder.comment_content.setText(commentList.get(position).getComment_cont());
				viewHolder.comment_huifu.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if(MyStringUtil.isBlank(mCommentContent.getText().toString()))
							Toast.makeText(CommentActivity.this, "请输入评论内容", Toast.LENGTH_SHORT).show();
						else
							Toast.makeText(CommentActivity.this, "请提交评论内容", Toast.LENGTH_SHORT).show();
					}
				});
			}
			return convertView;
		}
	}
	/**
	 * Caches one row's views so getView can refill a recycled row without looking them up again.
	 */
	private class CommentViewHolder{
		SmartImageRoundView user_photo;
		TextView user_name;
		TextView comment_time;
		TextView comment_content;
		ImageView comment_huifu;
	}
	@Override
	public void setupView() {
		
	}
}
