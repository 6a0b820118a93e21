package com.welderel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welderel.R;
import com.welderel.bean.OrderList;

import java.util.List;

/**
 * Order details: one row per subscription order, showing when it was made, the period it covers
 * and what it cost.
 */
public class OrderInfoListAdapter extends BaseAdapter {

	private List<OrderList> orderList;
	private Context context;

	public OrderInfoListAdapter(Context context, List<OrderList> orderList) {
		this.context = context;
		this.orderList = orderList;
	}

	@Override
	public int getCount() {
		return orderList == null ? 0 : orderList.size();
	}

	@Override
	public Object getItem(int position) {
		return orderList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View layout = convertView != null ? convertView
				: View.inflate(context, R.layout.weekly_order_info_list_item, null);
		OrderList order = orderList.get(position);
		((TextView) layout.findViewById(R.id.weekly_order_info_item_time)).setText("订单时间：" + order.getOrder_time());
		((TextView) layout.findViewById(R.id.weekly_order_info_item_period)).setText("订阅期：" + order.getBegin_date() + " 至 " + order.getEnd_date());
		((TextView) layout.findViewById(R.id.weekly_order_info_item_price)).setText("金额：" + order.getTotalprice());
		return layout;
	}
}
