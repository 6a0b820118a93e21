/*
 * Lists city names from a plain String array, inflating a fresh row for each position and setting
 * its one TextView to that name.
 */
package com.welderel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welderel.R;

public class CityListAdapter extends BaseAdapter {
	
	private Context context;
	private String[] cityArray;
	
	public CityListAdapter(Context context, String[] cityArray) {
		super();
		this.context = context;
		this.cityArray = cityArray;
	}
	
	/**
	 * Only replaces the array and does not call notifyDataSetChanged, so the list shows the change
	 * the next time it is redrawn.
	 */
	public void setAccessories(String[] cityArray) {
		this.cityArray = cityArray;
	}

	@Override
	public int getCount() {
		// Reads cityArray.length directly, so the array is expected to be non-null.
		return cityArray.length;
	}

	@Override
	public Object getItem(int position) {
		return cityArray[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		RelativeLayout adapterView=null;
		
		if(cityArray!=null&&cityArray.length>0){
		// Each call inflates a new row and ignores convertView, so no row is reused.
		adapterView=(RelativeLayout) View.inflate(context, R.layout.yc_city_adapte_item, null);
		
		TextView tv_city=(TextView) adapterView.findViewById(R.id.yc_city_place);
		
		tv_city.setText(cityArray[position]);
			
		}
		return adapterView;
	}

}
