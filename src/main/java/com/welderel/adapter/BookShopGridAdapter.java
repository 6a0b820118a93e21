/*
 * Feeds a grid of Issue items, inflating one cell per issue and reusing cells through a ViewHolder
 * kept in each view's tag. Each getView call fills the cell's title, its number with its date, and
 * its cover image. It also decides whether the dingyue or shidu label shows by matching the issue
 * id against GloableParams.ISSUE_NO, reading IS_READ_AUTH and USERINFO. setIssueList swaps the
 * data and asks the grid to redraw.
 */
package com.welderel.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.welderel.R;
import com.welderel.bean.Issue;
import com.welderel.util.GloableParams;
import com.welderel.view.smart.SmartImageView;

import java.util.List;

public class BookShopGridAdapter extends BaseAdapter {
	private List<Issue> issueList = null;
	private LayoutInflater inflater = null;
	private Context context;

	public BookShopGridAdapter(Context context, List<Issue> issueList) {
		super();
		this.issueList = issueList;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the grid draws no cells instead of failing.
		return issueList != null ? issueList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return issueList != null ? issueList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.weekly_bookshop_grid_item,
					null);
			holder = new ViewHolder();
			holder.issueTitle = (TextView) convertView
					.findViewById(R.id.weekly_bookshop_gridview_text);
			holder.issueNo = (TextView) convertView
					.findViewById(R.id.weekly_bookshop_gridview_no);
			holder.image = (SmartImageView) convertView
					.findViewById(R.id.weekly_bookshop_gridview_img);
			holder.dingyue = (TextView) convertView
					.findViewById(R.id.weekly_bookshop_gridview_dingyue);
			holder.shidu = (TextView) convertView
					.findViewById(R.id.weekly_bookshop_gridview_shidu);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			// A reused cell still shows the previous issue's cover, so the image is cleared before
			// the new URL is set further down.
			holder.image.setImageUrl("", false);
		}
		// The labels are matched against ISSUE_NO only when IS_READ_AUTH is false; otherwise both
		// are hidden.
		if (!GloableParams.IS_READ_AUTH) {
			if (GloableParams.ISSUE_NO != null) {
				for (int i = 0; i < GloableParams.ISSUE_NO.length; i++) {
					// Each id that does not match hides both labels, and a match sets them and
					// breaks. With ISSUE_NO {"12","15"} and id "15", the first pass hides them and
					// the second shows one and stops.
					if (GloableParams.ISSUE_NO[i].equals(issueList.get(position)
							.getId())) {
						// A non-null USERINFO shows shidu; without it dingyue shows instead.
						if (GloableParams.USERINFO != null) {
							holder.shidu.setVisibility(View.VISIBLE);
							holder.dingyue.setVisibility(View.GONE);
						} else {
							holder.dingyue.setVisibility(View.VISIBLE);
							holder.shidu.setVisibility(View.GONE);
						}
						holder.dingyue.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								// The toast carries the bound position, captured as a final
								// parameter when the cell was filled.
								Toast.makeText(context, "购买" + position,
										Toast.LENGTH_SHORT).show();
							}
						});
						break;
					} else {
						holder.dingyue.setVisibility(View.GONE);
						holder.shidu.setVisibility(View.GONE);
					}
					// Reached only for ids that did not match, since a match breaks before this
					// line.
					Log.i("ISSUE_NO --> commendList", GloableParams.ISSUE_NO[i]
							+ "-->" + issueList.get(position).getId());
				}
			}
		} else {
			holder.dingyue.setVisibility(View.GONE);
			holder.shidu.setVisibility(View.GONE);
		}
		holder.issueTitle.setText(issueList.get(position).getMaga_note());
		holder.issueNo.setText(issueList.get(position).getNumber() + "  "
				+ issueList.get(position).getMaga_ymd());
		holder.image.setImageUrl(issueList.get(position).getCover_img(), true);
		return convertView;
	}

	private class ViewHolder {
		TextView issueTitle = null;
		TextView issueNo = null;
		SmartImageView image = null;
		TextView dingyue;
		TextView shidu;
	}

	/**
	 * Calls notifyDataSetChanged so the grid reads getCount and getView again for the new list.
	 */
	public void setIssueList(List<Issue> issueList) {
		this.issueList = issueList;
		notifyDataSetChanged();
	}
}
