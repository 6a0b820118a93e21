/*
 * Shows each Order as a row with its title, date, time and first place name, inflating the item
 * layout only when no recycled view is given. setOrders swaps the list without calling
 * notifyDataSetChanged.
 */
package com.welderel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welderel.R;
import com.welderel.bean.Order;
import com.welderel.util.MyStringUtil;
import com.welderel.view.smart.SmartImageView;

import java.util.List;

public class OrdersListAdapter extends BaseAdapter{

	private List<Order> ordersList;
	private Context context;
	List<SmartImageView> imageViews;


	public OrdersListAdapter(List<Order> ordersList,Context context) {
		this.ordersList=ordersList;
		this.context=context;
	}
	
	@Override
	public int getCount() {
		// The list must be non-null here; size() on null throws NullPointerException.
		return ordersList.size();
	}
	@Override
	public Object getItem(int position) {
		return ordersList.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		RelativeLayout layout = null;
		// With an empty or null list no row is built and null is returned.
		if(ordersList!=null&&ordersList.size()>0){
			if (convertView == null) {
				layout = (RelativeLayout) View.inflate(context, R.layout.yc_orders_list_adapter_item, null);
			} else {
				// Only one row layout exists, so any recycled view is this item layout and is
				// rebound in place.
				layout = (RelativeLayout) convertView;
			}
			((TextView)layout.findViewById(R.id.yc_orders_adapter_title)).setText(ordersList.get(position).getActName());
			((TextView)layout.findViewById(R.id.yc_orders_adapter_date)).setText(MyStringUtil.getChinaDate(ordersList.get(position).getActDate(),1));
			((TextView)layout.findViewById(R.id.yc_orders_adapter_time)).setText(MyStringUtil.getTime(ordersList.get(position).getActDate()));
			((TextView)layout.findViewById(R.id.yc_orders_adapter_palce)).setText(MyStringUtil.getActivePlaceArray(ordersList.get(position).getActCity())[0]);
		}
		return layout;
	}
	
	/**
	 * Callers need to call notifyDataSetChanged themselves for the new orders to appear.
	 */
	public void setOrders(List<Order> orders) {
		this.ordersList = orders;
	}
	
}
