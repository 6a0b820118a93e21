/*
 * Shows LanMuListItem rows, each with an image, a chapter title and a lanmu name, reusing rows
 * through a holder kept in each view's tag. A buy label appears on a row only when IS_READ_AUTH is
 * false and the item's issue id matches an entry in GloableParams.ISSUE_NO. setLumMuList replaces
 * the data and triggers a redraw.
 */
package com.welderel.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welderel.R;
import com.welderel.bean.LanMuListItem;
import com.welderel.util.GloableParams;
import com.welderel.view.smart.SmartImageView;

import java.util.List;

public class LanMuListAdapter extends BaseAdapter {

	/**
	 * Holds the row bound most recently; getView reassigns it on every call, so it only refers to
	 * the current row during that call.
	 */
	private LanMuFramentHolder holderComment;
	private List<LanMuListItem> lumMuList;
	private LayoutInflater mInflater;
	private Activity activity;
	List<SmartImageView> imageViews;

	public LanMuListAdapter(List<LanMuListItem> lumMuList, Activity activity) {
		super();
		this.lumMuList = lumMuList;
		this.activity = activity;
		mInflater = LayoutInflater.from(activity);

	}

	@Override
	public int getCount() {

		return lumMuList != null ? lumMuList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Each position yields its LanMuListItem.
		return lumMuList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		if (getCount() == 0) {
			// A row is requested only when getCount is above zero; this branch covers the empty
			// case.
			return null;
		} else {
			// A reused view is kept only when its tag is a LanMuFramentHolder; any other tag
			// causes a fresh row to be inflated.
			if (convertView == null
					|| convertView.getTag().getClass() != LanMuFramentHolder.class) {
				convertView = mInflater.inflate(
						R.layout.weekly_home_fragment_comment, null);
				holderComment = new LanMuFramentHolder();
				holderComment.img = (SmartImageView) convertView
						.findViewById(R.id.weekly_fragment_home_comment_img);
				holderComment.title = (TextView) convertView
						.findViewById(R.id.weekly_fragment_home_comment_title);
				holderComment.type = (TextView) convertView
						.findViewById(R.id.weekly_fragment_home_comment_type);
				holderComment.buy = (TextView) convertView
						.findViewById(R.id.weekly_fragment_home_buy);
				convertView.setTag(holderComment);
			} else {
				holderComment = (LanMuFramentHolder) convertView.getTag();
				// Clears the old row's image first, so its picture is not left showing while the
				// new one loads.
				holderComment.img.setImageUrl("", false);
			}
			if (lumMuList != null && lumMuList.size() > 0) {

				if (GloableParams.IS_READ_AUTH) {
					holderComment.buy.setVisibility(View.GONE);
				} else {
					if (GloableParams.ISSUE_NO != null) {
						// The loop hides buy for each id that does not match, then shows it and
						// stops at the first match. With ISSUE_NO {"12","15"} and issue id "15",
						// pass one hides it and pass two shows it.
						for (int i = 0; i < GloableParams.ISSUE_NO.length; i++) {
							if (GloableParams.ISSUE_NO[i]
									.equals(lumMuList.get(position)
											.getIssue_id())) {
								holderComment.buy.setVisibility(View.VISIBLE);
								// The click listener only logs the row position captured when the
								// row was bound.
								holderComment.buy
										.setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(View v) {
												Log.i("onclickBuy", position
														+ "");
											}
										});
								break;
							} else {
								holderComment.buy.setVisibility(View.GONE);
							}
							// Logged only for ids that did not match, as a match breaks before
							// this line.
							Log.i("ISSUE_NO --> LumMuList",
									GloableParams.ISSUE_NO[i]
											+ "-->"
											+ lumMuList.get(position)
													.getIssue_id());
						}
					}
				}

				holderComment.img.setImageUrl(lumMuList.get(position)
						.getImage(), true);
				holderComment.title.setText(lumMuList.get(position)
						.getChapt_title());
				holderComment.type.setText(lumMuList.get(position)
						.getLanmu_name());
			}
		}
		return convertView;

	}

	private class LanMuFramentHolder {
		public SmartImageView img;
		public TextView title;
		public TextView type;
		public TextView buy;
	}

	/**
	 * Calls notifyDataSetChanged so the list asks getCount and getView again for the new items.
	 */
	public void setLumMuList(List<LanMuListItem> lumMuList) {
		this.lumMuList = lumMuList;
		notifyDataSetChanged();
	}

}
