/*
 * Supplies list rows for ActiveNews items, giving position 0 its own layout and every later
 * position a shared normal layout. Both branches bind the same two fields, the picture URL from
 * getActPic into a SmartImageView and the name from getActName into a TextView. They differ only
 * in layout and view ids. The list is held by reference, and setAccessories and setNews replace it
 * without notifying observers.
 */
package com.welderel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welderel.R;
import com.welderel.bean.ActiveNews;
import com.welderel.view.smart.SmartImageView;

import java.util.List;

public class ActiveListAdapter extends BaseAdapter{

	private List<ActiveNews> activeNews;

	public ActiveListAdapter(Context context, List<ActiveNews> activeNews) {
		this.context = context;
		this.activeNews = activeNews;
	}

	public List<ActiveNews> getActiveNews() {
		return activeNews;
	}

	public void setAccessories(List<ActiveNews> activeNews) {
		this.activeNews = activeNews;
	}

	@Override
	public int getCount() {
		return activeNews.size();
	}

	@Override
	public Object getItem(int position) {
		return activeNews.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private Context context;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RelativeLayout view = null;
		// the first item uses its own layout (tagged "-1"), the rest share the normal one (tagged "1")
		if (position == 0) {
			if ((activeNews != null) && (activeNews.size() > 0)) {
				if ((convertView != null) && "-1".equals(convertView.getTag())) {
					view = (RelativeLayout) convertView;
				} else {
					view = (RelativeLayout) View.inflate(context,
							R.layout.yc_active_listview_item_first, null);
					view.setTag("-1");
				}
				SmartImageView iv_smart = (SmartImageView) view
						.findViewById(R.id.yc_active_listview_item_first_image);
				iv_smart.setImageUrl(activeNews.get(position).getActPic(), true);
				TextView tv_name = (TextView) view
						.findViewById(R.id.yc_active_listview_item_first_bottom_text);
				tv_name.setText(activeNews.get(position).getActName());

			}

		} else {
			// A position above 0 exists only when the list holds at least two items, so this guard
			// rejects only a null or empty list.
			if ((activeNews != null) && (activeNews.size() > 1)) {
				if ((convertView != null) && "1".equals(convertView.getTag())) {
					view = (RelativeLayout) convertView;
				} else {
					view = (RelativeLayout) View.inflate(context,
							R.layout.yc_active_listview_item_normal, null);
					view.setTag("1");
				}
				SmartImageView iv_smart = (SmartImageView) view
						.findViewById(R.id.yc_active_listview_item_normal_image);
				iv_smart.setImageUrl(activeNews.get(position).getActPic(), true);
				TextView tv_name = (TextView) view
						.findViewById(R.id.yc_active_listview_item_normal_bottom_text);
				tv_name.setText(activeNews.get(position).getActName());

			}
		}
		return view;

	}

	public void setNews(List<ActiveNews> activeNews) {
		this.activeNews = activeNews;

	}

}
