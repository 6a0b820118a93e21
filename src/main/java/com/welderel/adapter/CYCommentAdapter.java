package com.welderel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welderel.R;
import com.sohu.cyan.android.sdk.api.CyanSdk;

import java.util.HashMap;
import java.util.List;

/** The comment SDK's comments of one topic: nickname, time and text per row. */
public class CYCommentAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	private List<HashMap<String, Object>> data;
	private final CyanSdk sdk;
	private final long topicId;

	public CYCommentAdapter(Context context, List<HashMap<String, Object>> data, CyanSdk sdk, long topicId) {
		this.inflater = LayoutInflater.from(context);
		this.data = data;
		this.sdk = sdk;
		this.topicId = topicId;
	}

	public void setDate(List<HashMap<String, Object>> data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView != null ? convertView : inflater.inflate(R.layout.yc_cy_comment_item, parent, false);
		HashMap<String, Object> item = data.get(position);
		((TextView) v.findViewById(R.id.yc_cy_item_nickname)).setText(String.valueOf(item.get("nickname")));
		((TextView) v.findViewById(R.id.yc_cy_item_time)).setText(String.valueOf(item.get("time")));
		((TextView) v.findViewById(R.id.yc_cy_item_content)).setText(String.valueOf(item.get("content")));
		return v;
	}
}
