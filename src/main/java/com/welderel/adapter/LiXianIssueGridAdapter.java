/*
 * Fills a grid of Issue cells showing a cover, note, date, an optional delete control, a buy
 * label, a dot and a round progress bar. For an issue whose flag is "2", getView starts a
 * MyDownLoadThread, which polls GloableParams.RECORD_ISSUE_PROGRESS for that id and pushes each
 * value to the bar through a Handler. When the value reaches 100 the thread messages
 * refreshHandler, which reloads issues from GloableParams.ISSUE_MANAGE, keeps those found on
 * storage or still flagged "2", and passes them to setIssueList. The delete control removes an
 * issue's folder, resets its flag to "0", runs UpdateIssueList and drops the issue from the list.
 */
package com.welderel.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welderel.R;
import com.welderel.bean.Issue;
import com.welderel.net.task.UpdateIssueList;
import com.welderel.util.GloableParams;
import com.welderel.util.SharedPreferencesHelper;
import com.welderel.util.WeeklyUtil;
import com.welderel.widget.RoundProgressBar;
import com.welderel.view.smart.SmartImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LiXianIssueGridAdapter extends BaseAdapter {
	private List<Issue> issueList = null;
	private LayoutInflater inflater = null;
	private Context context;
	/**
	 * When true, each cell shows the delete control; setIsDel changes it and redraws.
	 */
	private boolean isDel = false;
	private int progress = 0;
	/**
	 * Holds the cell bound most recently and is reassigned on every getView call; the click
	 * listeners work from the captured position, not from this field.
	 */
	ViewHolder holder;

	public LiXianIssueGridAdapter(Context context, List<Issue> issueList,
			boolean isDel) {
		super();
		this.issueList = issueList;
		this.context = context;
		this.isDel = isDel;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {

		return issueList == null ? 0 : issueList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the Issue.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.weekly_lixian_issue_grid_item, null);

			holder = new ViewHolder();
			holder.issueTitle = (TextView) convertView
					.findViewById(R.id.weekly_lixian_issue_gridview_text);
			holder.issueNo = (TextView) convertView
					.findViewById(R.id.weekly_lixian_issue_gridview_no);
			holder.image = (SmartImageView) convertView
					.findViewById(R.id.weekly_lixian_issue_gridview_img);
			holder.del = (TextView) convertView
					.findViewById(R.id.weekly_lixian_issue_gridview_del);
			holder.bar_rl = (RelativeLayout) convertView
					.findViewById(R.id.weekly_lixian_issue_gridview_bar_rl);
			holder.bar = (RoundProgressBar) convertView
					.findViewById(R.id.weekly_lixian_issue_gridview_bar);
			holder.buy = (TextView) convertView
					.findViewById(R.id.weekly_lixian_issue_gridview_buy);
			holder.dot = (TextView) convertView
					.findViewById(R.id.weekly_lixian_issue_gridview_dot);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			// Clears the reused cell's old cover before the new URL is set.
			holder.image.setImageUrl("", false);
		}
		// A flag of "2" shows the bar and constructs a new polling thread for this issue, which
		// starts at once; each new binding of the cell constructs another thread.
		if ("2".equals(issueList.get(position).getFlag())) {
			holder.bar_rl.setVisibility(View.VISIBLE);
			new MyDownLoadThread(holder.bar_rl, holder.bar, issueList
					.get(position).getId());
		} else {
			holder.bar_rl.setVisibility(View.GONE);
		}

		holder.bar_rl.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		if (isDel) {
			holder.del.setVisibility(View.VISIBLE);
			holder.del.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The folder path is the SD path plus "/weekly/issue/" plus the id, the same
					// path refreshHandler checks; for id "15" it ends in /weekly/issue/15.
					File file = new File(WeeklyUtil.getSDPath()
							+ "/weekly/issue/"
							+ issueList.get(position).getId());
					// If the folder is already gone, nothing happens and the issue stays in the
					// grid.
					if (file.exists()) {
						WeeklyUtil.deleteDirectory(WeeklyUtil.getSDPath()
								+ "/weekly/issue/"
								+ issueList.get(position).getId());
						// 更新本地数据库
						GloableParams.ISSUE_MANAGE.updateFlag(context,
								issueList.get(position).getId(),
								"0");
						new UpdateIssueList(context).execute();

						// Removes the item at the position captured when the cell was bound;
						// notifyDataSetChanged then rebinds the cells, so every later item moves
						// down by one.
						issueList.remove(position);
						notifyDataSetChanged();
					}

				}
			});
		} else {
			holder.del.setVisibility(View.GONE);
		}
		if (!GloableParams.IS_READ_AUTH) {
			if (GloableParams.ISSUE_NO != null) {
				// Same matching as the other grids: ids that do not match hide buy, and the first
				// match shows it and breaks.
				for (int i = 0; i < GloableParams.ISSUE_NO.length; i++) {
					if (GloableParams.ISSUE_NO[i].equals(issueList.get(position)
							.getId())) {
						holder.buy.setVisibility(View.VISIBLE);
						holder.buy.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								Toast.makeText(context, "购买" + position,
										Toast.LENGTH_SHORT).show();
							}
						});
						break;
					} else {
						holder.buy.setVisibility(View.GONE);
					}
					Log.i("ISSUE_NO --> commendList", GloableParams.ISSUE_NO[i]
							+ "-->" + issueList.get(position).getId());
				}
			}
		} else {
			holder.buy.setVisibility(View.GONE);
		}

		holder.issueTitle.setText(issueList.get(position).getMaga_note());
		holder.issueNo.setText(issueList.get(position).getMaga_ymd());
		holder.image.setImageUrl(issueList.get(position).getCover_img(), true);
		SharedPreferencesHelper sph=new SharedPreferencesHelper(context, GloableParams.SHARE_PREFERENCES_NAME);
		// The dot reads a boolean stored under this issue's id in the shared preferences file; a
		// stored true hides the dot, and anything else shows it.
		boolean showDot=sph.getBoolean(issueList.get(position).getId()+"");
		if(showDot){
			holder.dot.setVisibility(View.GONE);
		}else{
			holder.dot.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	private class ViewHolder {
		TextView issueTitle = null;
		TextView issueNo = null;
		TextView del;
		SmartImageView image = null;
		RelativeLayout bar_rl;
		RoundProgressBar bar;
		TextView buy;
		TextView dot;
	}

	public void setIssueList(List<Issue> issueList) {
		this.issueList = issueList;
		notifyDataSetChanged();
	}

	public void setIsDel(boolean isDel) {
		this.isDel = isDel;
		notifyDataSetChanged();
	}

	/**
	 * Mirrors one issue's download progress on a RoundProgressBar. The constructor calls start()
	 * itself, so creating the object is enough to begin polling.
	 */
	public class MyDownLoadThread extends Thread {
		private int index = 0;
		private RoundProgressBar pBar;
		private RelativeLayout rl;
		private boolean isStart = false;
		private String issueId;
		/**
		 * The no-argument Handler binds to the thread that creates this object, which is the main
		 * thread inside getView, so setProgress runs there rather than on the worker thread.
		 */
		private Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				pBar.setProgress(index);
			}
		};

		public MyDownLoadThread(RelativeLayout rl, RoundProgressBar pb,
				String id) {
			this.pBar = pb;
			this.rl = rl;
			this.issueId = id;
			if (!isStart) {
				isStart = true;
				// The maximum of 100 matches the values read in run, which end the loop when they
				// reach 100.
				pb.setMax(100);
				start();
			}
		}

		@Override
		public void run() {
			// it ends with its screen, as the progress may never come or be cleared before it reads 100
			while (index < 100 && !((Activity) context).isDestroyed()) {
				// While no progress is recorded for the id, the loop goes round again at once,
				// without the sleep below.
				if(GloableParams.RECORD_ISSUE_PROGRESS.get(issueId)==null){
					continue;
				}
				index = GloableParams.RECORD_ISSUE_PROGRESS.get(issueId);
				handler.sendEmptyMessage(0);

				try {
					// Waits 100 ms between reads, so the bar updates about ten times a second.
					sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// At 100 the thread sends the issue id to refreshHandler and ends; refreshHandler
				// does not read the id and rebuilds the whole list.
				if (index == 100) {
					Message msg = new Message();
					Bundle b = new Bundle();
					b.putString("issueId", issueId);
					msg.setData(b);
					refreshHandler.sendMessage(msg);
					break;
				}
			}
		}

	}

	/**
	 * Created with the adapter, so its handleMessage runs on the adapter's creating thread each
	 * time a download reports 100.
	 */
	private Handler refreshHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			List<Issue> lixianIssueList = new ArrayList<Issue>();
			List<Issue> tempLixianIssueList = null;
			// When IS_CLICK_DOWN_ISSUE is true, issues whose flag is not "0" are loaded; otherwise
			// only those with flag "1".
			if (GloableParams.IS_CLICK_DOWN_ISSUE) {
				tempLixianIssueList = GloableParams.ISSUE_MANAGE
						.getIssueListByFlagIsNot0(context);
			} else {
				tempLixianIssueList = GloableParams.ISSUE_MANAGE
						.getIssueListByFlag(context,
								"1");
			}
			for (int i = 0; i < tempLixianIssueList.size(); i++) {
				Log.i("refreshHandler--flag", tempLixianIssueList.get(i)
						.getFlag());
				File file = new File(WeeklyUtil.getSDPath()
						+ "/weekly/issue/"
						+ tempLixianIssueList.get(i).getId());
				// An issue is kept if its folder exists or its flag is "2". For example, a flag
				// "1" issue whose folder was deleted is dropped.
				if (file.exists() || "2".equals(tempLixianIssueList.get(i).getFlag())) {
					lixianIssueList.add(tempLixianIssueList.get(i));
				}
			}
			// setIssueList swaps the data and redraws, which starts new polling threads for any
			// issues flagged "2".
			setIssueList(lixianIssueList);
		}
	};
}
