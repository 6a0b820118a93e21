/*
 * Lists News items as rows of thumbnail and title, reusing a recycled row view when one is given
 * and inflating the item layout otherwise. setNews swaps the list without notifying the ListView,
 * so the caller must refresh it.
 */
package com.welderel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welderel.R;
import com.welderel.bean.News;
import com.welderel.view.smart.SmartImageView;

import java.util.List;

public class ZiXunDetailsListAdapter extends BaseAdapter{

	private List<News> zixunDetailsList;
	List<SmartImageView> imageViews;
	private Context context;

	public ZiXunDetailsListAdapter(List<News> zixunDetailsList  , Context context) {
		this.zixunDetailsList=zixunDetailsList;
		this.context=context;
	}


	@Override
	public int getCount() {
		// Needs a non-null list; size() on null throws NullPointerException.
		return zixunDetailsList.size();
	}
	@Override
	public Object getItem(int position) {
		return zixunDetailsList.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		RelativeLayout layout = null;
		// With an empty list no view is built and null is returned.
		if(zixunDetailsList!=null&&zixunDetailsList.size()>0){
			if (convertView == null) {
				layout = (RelativeLayout) View.inflate(context, R.layout.yc_zixun_details_adapter_item, null);
			} else {
				// Every row uses the same layout, so the recycled view is rebound in place.
				layout = (RelativeLayout) convertView;
			}
			((SmartImageView) layout.findViewById(R.id.yc_zixun_details_adapter_img)).setImageUrl(zixunDetailsList.get(position).getNewsThumb(), true);
			((TextView) layout.findViewById(R.id.yc_zixun_details_adapter_title)).setText(zixunDetailsList.get(position).getNewsTitle());
		}
		return layout;
	}

	/**
	 * Does not call notifyDataSetChanged; the caller must refresh the list.
	 */
	public void setNews(List<News> zixunDetailsList) {
		this.zixunDetailsList = zixunDetailsList;
	}

}
