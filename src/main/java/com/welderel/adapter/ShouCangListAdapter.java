/*
 * Shows each News item as a row with a thumbnail, title and notes text, binding them into a
 * recycled row view or into a newly inflated item layout. setActiveNews swaps the list without
 * notifying the ListView, so the caller refreshes the view.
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

public class ShouCangListAdapter extends BaseAdapter{

	private List<News> shouCangList;
	List<SmartImageView> imageViews;
	private Context context;
	
	public ShouCangListAdapter(List<News> activeNewsList  , Context context) {
	    
	    shouCangList = activeNewsList;
	    this.context = context;
    }
	
	@Override
	public int getCount() {
		// The list must be non-null; size() on null throws NullPointerException.
		return shouCangList.size();
	}
	@Override
	public Object getItem(int position) {
		return shouCangList.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		RelativeLayout layout = null;
		// An empty list leaves layout null, and null is returned.
		if(shouCangList!=null&&shouCangList.size()>0){
			if (convertView == null) {
				layout = (RelativeLayout) View.inflate(context, R.layout.yc_shoucang_list_adapter_item, null);
			} else {
				// Single row layout, so the recycled view is rebound rather than re-inflated.
				layout = (RelativeLayout) convertView;
			}
			((SmartImageView) layout.findViewById(R.id.yc_shoucang_adapter_img)).setImageUrl(shouCangList.get(position).getNewsThumb(), true);
			((TextView) layout.findViewById(R.id.yc_shoucang_adapter_title)).setText(shouCangList.get(position).getNewsTitle());
			((TextView)layout.findViewById(R.id.yc_shoucang_adapter_content)).setText(shouCangList.get(position).getNewsNotes());
		}
		return layout;
	}
	
	/**
	 * The new list shows only after the caller calls notifyDataSetChanged.
	 */
	public void setActiveNews(List<News> shouCangNewss) {
		this.shouCangList = shouCangNewss;
	}
	
}
