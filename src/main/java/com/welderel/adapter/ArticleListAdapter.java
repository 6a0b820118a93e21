/*
 * Backs an issue's article list in which row 0 is a header built from headMap and every later row
 * shows one article. The header shows the cover, title, number and date, and readers with read
 * access also get download, progress, delete and offline-read controls. A download click sets the
 * issue's flag to "2", starts DownloadIssueService and starts an ArticleListProgressThread that
 * polls GloableParams.RECORD_ISSUE_PROGRESS. At 100 the thread hands off to refreshHandler, which
 * sets the flag to "1" and reloads; delete sets the flag to "0". The isClickDownload field is
 * shared by header rebuilds and click handlers.
 */
package com.welderel.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welderel.R;
import com.welderel.activity.ArticleDetailActivity;
import com.welderel.activity.DingyueActivity;
import com.welderel.bean.ArticleListItem;
import com.welderel.net.task.UpdateIssueList;
import com.welderel.service.DownloadIssueService;
import com.welderel.util.GloableParams;
import com.welderel.util.SharedPreferencesHelper;
import com.welderel.util.Util;
import com.welderel.util.WeeklyUtil;
import com.welderel.widget.RoundProgressBar;
import com.welderel.view.smart.SmartImageView;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ArticleListAdapter extends BaseAdapter {
	private List<ArticleListItem> articleListItems;
	private Map<String, String> headMap;
	private LayoutInflater mInflater;
	private Context context;
	/**
	 * Set true when a download starts or the header sees flag "2", and set false only by delete;
	 * while true, the download click does nothing and the progress views stay visible on header
	 * rebuilds.
	 */
	private boolean isClickDownload=false;
	/**
	 * Holder of the most recently bound article row, reassigned on each getView call for a
	 * non-header position.
	 */
	private ArticleListViewHolder holder;
	private int width;
	List<SmartImageView> imageViews;

	public ArticleListAdapter(Map<String, String> headMap,List<ArticleListItem> articleListItems, Context context) {
		this.headMap = headMap;
		this.articleListItems = articleListItems;
		this.context = context;
		width=Util.getWidth(context);
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {

		// One extra row for the header, so 5 articles give 6 rows; a null or empty list gives 0,
		// so not even the header is shown.
		return articleListItems != null && articleListItems.size() > 0 ? articleListItems.size() + 1: 0;
	}

	@Override
	public Object getItem(int position) {
		// Row 0 is the header and has no item; row n maps to article n-1, so position 3 returns
		// articleListItems.get(2).
		return position >= 1 ? articleListItems.get(position - 1) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	/**
	 * Built with the no-argument Handler constructor, so it runs on the thread that created the
	 * adapter; progress threads post here once an issue reaches 100.
	 */
	private Handler refreshHandler=new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if(msg!=null){
				// Marks the finished issue as downloaded with flag "1" and mirrors that in
				// headMap, so the rebuilt header shows the delete and read controls.
				GloableParams.ISSUE_MANAGE.updateFlag(context, msg.getData().getString("issueId"), "1");
				headMap.put("flag", "1");
				new UpdateIssueList(context).execute();
				notifyDataSetChanged();
				// Empties the shared progress map for all issues, not only the one that finished.
				GloableParams.RECORD_ISSUE_PROGRESS.clear();
			}
		}
		
	};

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (getCount() == 0) {
			return null;
		}
		if (position == 0) {
			// The header is inflated fresh on every call and never reused, so its listeners always
			// capture this call's views.
			convertView = mInflater.inflate( R.layout.weekly_article_list_head_item, null);
			SmartImageView sivHeadImg = (SmartImageView) convertView.findViewById(R.id.weekly_article_list_head_item_img);
			final TextView tvDate = (TextView) convertView.findViewById(R.id.weekly_article_list_head_item_date);
			TextView tvTitle = (TextView) convertView.findViewById(R.id.weekly_article_list_head_item_title);
			TextView tvNum = (TextView) convertView.findViewById(R.id.weekly_article_list_head_item_num);
			final TextView btnSubscribe = (TextView) convertView.findViewById(R.id.weekly_article_list_head_item_order);
			final LinearLayout llDownload =(LinearLayout) convertView.findViewById(R.id.weekly_article_list_head_item_download_ll);
			LinearLayout llOrder =(LinearLayout) convertView.findViewById(R.id.weekly_article_list_head_item_order_ll);
			final RelativeLayout rlBarDownload=(RelativeLayout) convertView.findViewById(R.id.weekly_article_list_head_item_download_bar_rl);
			final RoundProgressBar barDownload=(RoundProgressBar) convertView.findViewById(R.id.weekly_lixian_issue_gridview_bar);
			final TextView numDownload=(TextView) convertView.findViewById(R.id.weekly_article_list_head_item_download_num);
			LinearLayout ll_del = (LinearLayout) convertView.findViewById(R.id.weekly_article_list_head_item_del_read_ll);
			TextView tv_del = (TextView) convertView.findViewById(R.id.weekly_article_list_head_item_del);	
			TextView tv_read = (TextView) convertView.findViewById(R.id.weekly_article_list_head_item_read);
			sivHeadImg.setImageUrl(headMap.get("img"),true);
			tvTitle.setText(headMap.get("title"));
			tvNum.setText(headMap.get("num"));
			//去掉时间部分，只保留日期
			String date = headMap.get("date");
			// For a value shaped like "<day> HH:mm:ss", the first colon follows the two hour
			// digits, so cutting three characters before it drops the hour and the space before
			// it.
			if (date.contains(":")) {
				date = date.substring(0,date.indexOf(":")-3);
			}
			tvDate.setText(date);
				
			//只有会员才显示离线下载云空间 阅读选择等
				if(GloableParams.IS_READ_AUTH){
					//显示下载按钮
					llOrder.setVisibility(View.GONE);
					// Position is 0 here, so the issue id comes from the first article; the local
					// copy is a directory named after that id under the SD path.
					File file=new File(WeeklyUtil.getSDPath()+"/weekly/issue/"+articleListItems.get(position).getIssue_id());
					// Flag "1" alone is not enough, because the directory must also exist;
					// otherwise the header falls through to the download state.
					if("1".equals(headMap.get("flag"))&&file.exists()){
						llDownload.setVisibility(View.GONE);
						ll_del.setVisibility(View.VISIBLE);
					}else if("2".equals(headMap.get("flag"))){
						// Flag "2" means a download is under way, possibly started before this
						// header was rebuilt, so the progress views are shown and a new polling
						// thread is attached to the new views.
						isClickDownload=true;
						ll_del.setVisibility(View.GONE);
						llDownload.setVisibility(View.VISIBLE);
						rlBarDownload.setVisibility(View.VISIBLE);
						numDownload.setVisibility(View.VISIBLE);
						new ArticleListProgressThread(rlBarDownload,barDownload,numDownload,articleListItems.get(position).getIssue_id());
					}else{
						llDownload.setVisibility(View.VISIBLE);
						// With no flag set, the progress views stay visible only if a download
						// click was already recorded in this adapter.
						if(isClickDownload){
							rlBarDownload.setVisibility(View.VISIBLE);
							numDownload.setVisibility(View.VISIBLE);
						}else{
							rlBarDownload.setVisibility(View.GONE);
							numDownload.setVisibility(View.GONE);
						}
						ll_del.setVisibility(View.GONE);
					}
				}
			//订阅按钮
			btnSubscribe.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
	
						Intent intent = new Intent(context ,DingyueActivity.class);
						context.startActivity(intent);

				}
			});
			
			//下载按钮
			llDownload.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
					NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
					connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
					// When the saved if_liXian preference is true, downloading needs a connected
					// Wi-Fi network and otherwise only shows a toast.
					Boolean if_liXian = new SharedPreferencesHelper(context,GloableParams.SHARE_PREFERENCES_NAME).getBoolean("if_liXian");
					if(if_liXian){
						if(mWifi.isConnected()){
							// Ignored while a download is already recorded or when headMap has no
							// bookPosition, which is needed to find the issue's entry in
							// GloableParams.ISSUELIST.
							if(!isClickDownload&&StringUtils.isNotBlank(headMap.get("bookPosition"))){
								Log.i("articlelistadapter--getIssue_id", articleListItems.get(position).getIssue_id());
								isClickDownload=true;
								GloableParams.IS_CLICK_DOWN_ISSUE=true;
								// Flag "2" goes to the issue store and to the in-memory list
								// entry, so both report the issue as downloading before the
								// service starts.
								GloableParams.ISSUE_MANAGE.updateFlag(context, articleListItems.get(position).getIssue_id(), "2");
								GloableParams.ISSUELIST.get(Integer.parseInt(headMap.get("bookPosition"))).setFlag("2");
								// The service receives only the issue id; progress comes back
								// through GloableParams.RECORD_ISSUE_PROGRESS, which the thread
								// started below polls.
								Intent intent = new Intent(context,DownloadIssueService.class);
								intent.putExtra("issueId", articleListItems.get(position).getIssue_id());
								context.startService(intent);
								rlBarDownload.setVisibility(View.VISIBLE);
								numDownload.setVisibility(View.VISIBLE);
								new ArticleListProgressThread(rlBarDownload,barDownload,numDownload,articleListItems.get(position).getIssue_id());
							}
						}else{
							Toast.makeText(context, "只能在WIFI下离线", Toast.LENGTH_SHORT).show();
						}
					}else{
						// Same start sequence as the Wi-Fi branch, without the network check.
						if(!isClickDownload&&StringUtils.isNotBlank(headMap.get("bookPosition"))){
							Log.i("articlelistadapter--getIssue_id", articleListItems.get(position).getIssue_id());
							isClickDownload=true;
							GloableParams.IS_CLICK_DOWN_ISSUE=true;
							GloableParams.ISSUE_MANAGE.updateFlag(context, articleListItems.get(position).getIssue_id(), "2");
							GloableParams.ISSUELIST.get(Integer.parseInt(headMap.get("bookPosition"))).setFlag("2");
							Intent intent = new Intent(context,DownloadIssueService.class);
							intent.putExtra("issueId", articleListItems.get(position).getIssue_id());
							context.startService(intent);
							rlBarDownload.setVisibility(View.VISIBLE);
							numDownload.setVisibility(View.VISIBLE);
							new ArticleListProgressThread(rlBarDownload,barDownload,numDownload,articleListItems.get(position).getIssue_id());
						}
					}
			
				}
			});
			//刪除下載
			tv_del.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					//删除sd卡上的期刊并重置下载标记
					isClickDownload=false;
					rlBarDownload.setVisibility(View.GONE);
					numDownload.setVisibility(View.GONE);
					File file=new File(WeeklyUtil.getSDPath()+"/weekly/issue/"+articleListItems.get(position).getIssue_id());
					if(file.exists()){
						// The list is redrawn here only when a directory existed and was removed;
						// the flag reset to "0" and the issue-list reload run in either case.
						WeeklyUtil.deleteDirectory(WeeklyUtil.getSDPath()+"/weekly/issue/"+articleListItems.get(position).getIssue_id());
						notifyDataSetChanged();
					}
					GloableParams.ISSUE_MANAGE.updateFlag(context, articleListItems.get(position).getIssue_id(), "0");
					new UpdateIssueList(context).execute();
					
				}
			});
			
			//离线阅读
			tv_read.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, ArticleDetailActivity.class);
					// Reading always opens the detail screen at the first article of the issue.
					intent.putExtra("issueId",articleListItems.get(0).getIssue_id());
					intent.putExtra("chaptId", articleListItems.get(0).getId());
					intent.putExtra("headImg", articleListItems.get(0).getCover_img_big());
					context.startActivity(intent);
				}
			});
			// A String tag makes the header's tag class differ from ArticleListViewHolder, so if
			// this view is offered back for an article row, that row inflates its own layout
			// instead of casting.
			convertView.setTag("");
			return convertView;
			
		}else{
			if (convertView == null || convertView.getTag().getClass() != ArticleListViewHolder.class) {
				convertView = mInflater.inflate(R.layout.weekly_article_list_item, null);
				holder = new ArticleListViewHolder();
				holder.img = (SmartImageView) convertView.findViewById(R.id.weekly_article_list_item_img);
				holder.text = (TextView) convertView.findViewById(R.id.weekly_article_list_item_title);
				holder.subtitle = (TextView) convertView.findViewById(R.id.weekly_article_list_item_content);
				convertView.setTag(holder);
			} else {
				holder = (ArticleListViewHolder) convertView.getTag();
			}
			// Shift by one because row 0 is the header.
			int articleListPosition = position - 1;
			holder.text.setText(articleListItems.get(articleListPosition).getChapt_title());
			holder.subtitle.setText(articleListItems.get(articleListPosition).getChapt_brief());
			// Clearing the bitmap first means a recycled row does not keep the previous article's
			// image before setImageUrl is called.
			holder.img.setImageBitmap(null);
			holder.img.setImageUrl(articleListItems.get(articleListPosition).getCover_img_smini(),true);
			return convertView;
		}
	}

	class ArticleListViewHolder {
		public TextView text;
		public TextView subtitle;
		public SmartImageView img;
	}

	/**
	 * Replaces the list and redraws; passing null or an empty list hides every row, header
	 * included.
	 */
	public void setArticle(List<ArticleListItem> articleListItems) {
		this.articleListItems = articleListItems;
		notifyDataSetChanged();
	}

	/**
	 * Replaces the header data; the header reads the keys img, title, num, date, flag and
	 * bookPosition.
	 */
	public void setHead(Map<String, String> headMap) {
		this.headMap = headMap;
		notifyDataSetChanged();
	}
	
	/**
	 * Polls the shared progress map for one issue and mirrors the value on the given ring bar and
	 * percentage text; the constructor starts the thread, so callers only construct it.
	 */
	class ArticleListProgressThread extends Thread{
		private TextView num;
		private RoundProgressBar pBar;
		private RelativeLayout rl;
		private String issueId;
		/**
		 * Last progress value read; it is written by this thread and read by the UI handler.
		 */
		private int index=0;
		private boolean isStart=false;
		public ArticleListProgressThread(RelativeLayout rl,RoundProgressBar pb,TextView num,String issueId){
			this.pBar=pb;
			this.num=num;
			this.rl=rl;
			this.issueId=issueId;
			// isStart is still false for every new instance, so each instance starts itself once
			// on construction.
			if(!isStart){
				isStart=true;
				pb.setMax(100);
				start();	
			}
		}
		
		@Override
		public void run() {
			// it ends with its screen, as the progress may never come or be cleared before it reads 100
			while(index<100&&!((Activity) context).isDestroyed()){
				// With no entry yet, the loop retries at once without the 100 ms sleep.
				if(GloableParams.RECORD_ISSUE_PROGRESS.get(issueId)==null){
					continue;
				}
				index=GloableParams.RECORD_ISSUE_PROGRESS.get(issueId);
				// View updates go through handler rather than being made on this worker thread.
				handler.sendEmptyMessage(0);
				try {
					sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// At 100 the issue id is handed to the adapter's refreshHandler and polling stops.
				if(index==100){
					Message message=new Message();
					Bundle bundle=new Bundle();
					bundle.putString("issueId",issueId);
					message.setData(bundle);
					refreshHandler.sendMessage(message);
					break;
				}
			}
		}
		
		/**
		 * Created during construction on the caller's thread, so updates run on that thread's
		 * looper; index is read when the message is handled and may be newer than when it was
		 * sent.
		 */
		private Handler  handler=new Handler(){	
			public void handleMessage(Message msg) {
				pBar.setProgress(index);
				num.setText(index+"%");
			}
		};
		
	}
}
