/*
 * Shows the result of an activity sign-up from the Order passed in the intent extra ordersObj: its
 * activity name, then the activity date and the creation date, each split into a date line from
 * MyStringUtil.getChinaDate and a time line from MyStringUtil.getTime. The back button closes the
 * screen.
 */
package com.welderel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welderel.R;
import com.welderel.bean.Order;
import com.welderel.util.MyStringUtil;

/**
 * 活动报名成功
 * 
 * */
public class OrderResultActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yc_order_result);
		this.initLayout();
		this.setupView();
	}

	@Override
	public void initLayout() {
	}

	@Override
	public void setupView() {

		// The starting intent has to carry an Order under ordersObj, because every field shown
		// below is read from it.
		Order order = (Order) this.getIntent().getSerializableExtra("ordersObj");
		((TextView) findViewById(R.id.yc_title01_titleName)).setText(R.string.yc_order_result_title);
		findViewById(R.id.yc_title01_back).setOnClickListener(this);
		
		TextView tv_title = (TextView) findViewById(R.id.yc_order_result_title);
		tv_title.setText(order.getActName().toString());
		
		TextView tv_date = (TextView) findViewById(R.id.yc_order_result_date);
		tv_date.setText(MyStringUtil.getChinaDate(order.getActDate(),0));//ActDate
		
		TextView tv_time = (TextView) findViewById(R.id.yc_order_result_time);
		tv_time.setText(MyStringUtil.getTime(order.getActDate()));//ActDate
		
		TextView tv_date_result = (TextView) findViewById(R.id.yc_order_result_date_result);
		tv_date_result.setText(MyStringUtil.getChinaDate(order.getCreateDate(),0));//CreateDate
		
		TextView tv_time_result = (TextView) findViewById(R.id.yc_order_result_time_result);
		tv_time_result.setText(MyStringUtil.getTime(order.getCreateDate()));//CreateDate
		

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.yc_title01_back: // 返回
			finish();
			break;
		}
	}
}
