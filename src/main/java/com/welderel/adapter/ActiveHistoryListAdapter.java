/*
 * Supplies list rows for a collection of ActiveNews items. Each row shows the item's picture,
 * loaded from its getActPic URL by a SmartImageView, and its getActName text. The list is held by
 * reference and replaced wholesale by setAccessories or setNews. Neither setter notifies
 * observers, so the list refreshes only when the caller triggers it. getView inflates or reuses a
 * row, finds its two children and binds the item at the given position.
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

/**
 * 活动列表的适配器(过期的)
 */
public class ActiveHistoryListAdapter extends BaseAdapter {

	/**
	 * Backing list read by every adapter method; getCount and getItem use it directly, so it must
	 * be non-null whenever the list view queries the adapter.
	 */
	private List<ActiveNews> activeHistoryNewss;

	public ActiveHistoryListAdapter(Context context,
			List<ActiveNews> activeHistoryNewss) {
		this.context = context;
		this.activeHistoryNewss = activeHistoryNewss;
	}

	public List<ActiveNews> getActiveNews() {
		return activeHistoryNewss;
	}

	public void setAccessories(List<ActiveNews> activeHistoryNewss) {
		this.activeHistoryNewss = activeHistoryNewss;
	}

	@Override
	public int getCount() {
		return activeHistoryNewss.size();
	}

	@Override
	public Object getItem(int position) {
		return activeHistoryNewss.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private Context context;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final RelativeLayout view;
		// When the list is null or empty, no row is built and null is returned.
		if ((activeHistoryNewss != null) && (activeHistoryNewss.size() > 0)) {

			// reuse only views inflated by this adapter (tagged "1")
			if ((convertView != null) && "1".equals(convertView.getTag())) {
				view = (RelativeLayout) convertView;
			} else {
				view = (RelativeLayout) View.inflate(context,
						R.layout.yc_active_history_list_adapter_item, null);
				view.setTag("1");
			}
			SmartImageView iv_smart = (SmartImageView) view
					.findViewById(R.id.yc_active_history_adapter_img);
			iv_smart.setImageUrl(activeHistoryNewss.get(position).getActPic(),
					true);
			TextView tv_name = (TextView) view
					.findViewById(R.id.yc_active_history_adapter_text);
			tv_name.setText(activeHistoryNewss.get(position).getActName());

		} else {
			view = null;
		}
		return view;

	}

	public void setNews(List<ActiveNews> activeHistoryNewss) {
		this.activeHistoryNewss = activeHistoryNewss;

	}

}
