/*
 * Lists News items as rows of title and a date formatted by MyStringUtil.getChinaDate with mode 0.
 * A row view is inflated only when no recycled view is supplied; otherwise the recycled one is
 * rebound. setActiveNews swaps the list without notifying the ListView.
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
import com.welderel.util.MyStringUtil;
import com.welderel.view.smart.SmartImageView;

import java.util.List;

public class SearchListAdapter extends BaseAdapter{

	private List<News> searchNewsList;
	List<SmartImageView> imageViews;
	private Context context;
	
	public SearchListAdapter(Context context , List<News> activeNewsList) {
	    
	    searchNewsList = activeNewsList;
	    this.context = context;
    }
	
	@Override
	public int getCount() {
		// A null list makes size() throw here, before getView can check for null.
		return searchNewsList.size();
	}
	@Override
	public Object getItem(int position) {
		return searchNewsList.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		RelativeLayout layout = null;
		if(searchNewsList!=null&&searchNewsList.size()>0){
			if (convertView == null) {
				// Inflated without a parent, so the item's root layout is used as is.
				layout = (RelativeLayout) View.inflate(context, R.layout.yc_search_list_adapter_item, null);
			} else {
				// All rows share one layout, so a recycled view can be rebound directly.
				layout = (RelativeLayout) convertView;
			}
			((TextView)layout.findViewById(R.id.yc_search_adapter_title)).setText(searchNewsList.get(position).getNewsTitle());
			((TextView)layout.findViewById(R.id.yc_search_adapter_date)).setText(MyStringUtil.getChinaDate(searchNewsList.get(position).getLastDate(),0));
		}
		return layout;
	}
	
	/**
	 * No notifyDataSetChanged here; the caller must trigger the refresh.
	 */
	public void setActiveNews(List<News> shouCangNewss) {
		this.searchNewsList = shouCangNewss;
	}
	
}
