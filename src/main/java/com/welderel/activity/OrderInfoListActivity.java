/*
 * Lists order details: the top bar gets its title and its left area goes to BaseActivity's click
 * handling, and the list view is filled by an OrderInfoListAdapter over whatever
 * GloableParams.ORDERLIST_DETAIL holds when this screen is created.
 */
package com.welderel.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.welderel.R;
import com.welderel.adapter.OrderInfoListAdapter;
import com.welderel.util.GloableParams;

public class OrderInfoListActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weekly_order_info_list);
		this.initLayout();
	}
	
	@Override
	public void initLayout(){
		findViewById(R.id.weekly_topbar_normal_leftbtn_rl).setOnClickListener(this);
		((TextView) findViewById(R.id.weekly_topbar_normal_title)).setText("订单信息");
		ListView listView = (ListView) findViewById(R.id.weekly_order_info_list_listview);
		OrderInfoListAdapter adapter = new OrderInfoListAdapter(OrderInfoListActivity.this,GloableParams.ORDERLIST_DETAIL);
		listView.setAdapter(adapter);
	}
	@Override
	public void setupView() {
	}

}
