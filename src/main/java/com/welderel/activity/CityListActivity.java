/*
 * Shows a fixed list of names and saves the one the user taps as the home-province field through
 * UpdateUserInfoService. A tap runs MyAsyncTaskUpdateUserInfo only when the network check passes,
 * and stores the row index in a field first. The task shows a progress dialog, sends the name in
 * the background, and reads the reply map on the main thread. If ErrNo is "0", the name goes back
 * to the caller as "updateText" with result code MyConstant.ICity and the screen closes. Any other
 * reply shows ErrMsg in a toast.
 */
package com.welderel.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.welderel.R;
import com.welderel.adapter.CityListAdapter;
import com.welderel.net.service.UpdateUserInfoService;
import com.welderel.net.util.NetClientUtil;
import com.welderel.util.MyConstant;
import com.welderel.util.PromptManager;

import java.util.Map;

public class CityListActivity extends BaseActivity implements AdapterView.OnItemClickListener{
	/**
	 * Reply from the update service. doInBackground writes it and onPostExecute reads it, so both
	 * work on the same map.
	 */
	private Map<String, String> mapCity = null;
	/**
	 * Index of the tapped row. Both task methods index cityArray with it, so the name sent and the
	 * name returned are the same entry.
	 */
	private int position = 0;
	/**
	 * Serves both as the list rows and as the values sent to the service, so a row position is
	 * also an index into this array.
	 */
	String cityArray[] = {"\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd", "\ufffd\ufffd\ufffd\ufffd\ufffd",
			"\ufffd\u03fa\ufffd\ufffd\ufffd", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd", "\ufffd\u04f1\ufffd\u02a1",
			"\ufffd\ufffd\ufffd\ufffd\u02a1", "\ufffd\ufffd\ufffd\ufffd\u02a1", "\ufffd\ufffd\ufffd\ufffd\u02a1",
			"\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u02a1", "\ufffd\ufffd\ufffd\ufffd\u02a1",
			"\ufffd\ufffd\ufffd\ufffd\u02a1", "\u027d\ufffd\ufffd\u02a1", "\ufffd\u00bd\ufffd\u03ac\ufffd\ufffd\ufffd",
			"\ufffd\ufffd\ufffd\ufffd\u02a1", "\ufffd\u3f6d\u02a1", "\ufffd\ufffd\ufffd\ufffd\u02a1",
			"\ufffd\ufffd\ufffd\ufffd\u02a1",
			"\ufffd\ufffd\ufffd\ufffd\u05f3\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd",
			"\ufffd\ufffd\ufffd\ufffd\u02a1", "\u027d\ufffd\ufffd\u02a1", "\ufffd\ufffd\ufffd\u0279\ufffd\u02a1",
			"\ufffd\ufffd\ufffd\ufffd\u02a1", "\ufffd\ufffd\ufffd\ufffd\u02a1", "\ufffd\ufffd\ufffd\ufffd\u02a1",
			"\ufffd\ufffd\ufffd\ufffd\u02a1", "\ufffd\u3dab\u02a1", "\ufffd\u0ea3\u02a1", "\ufffd\ufffd\ufffd\ufffd",
			"\ufffd\u0134\ufffd", "\ufffd\ufffd\ufffd\u013b\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd",
			"\ufffd\ufffd\ufffd\ufffd\u02a1", "\u0328\ufffd\ufffd\u02a1",
			"\ufffd\ufffd\ufffd\ufffd\u0631\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd",
			"\ufffd\ufffd\ufffd\ufffd\ufffd\u0631\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd"};
	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.yc_city_list);
		initLayout();
	}
	@Override
	public void initLayout() {
		/*标题*/
		findViewById(R.id.yc_title01_back).setOnClickListener(this);
		((TextView)findViewById(R.id.yc_title01_titleName)).setText(R.string.yc_personal_place);
		
		/*城市列表*/
		ListView listView = (ListView) findViewById(R.id.yc_city_list_listview);
		// The adapter gets this same array, so onItemClick's position can index cityArray
		// directly.
		CityListAdapter adapter = new CityListAdapter(this, cityArray);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void setupView() {
		
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Without a connection no task starts and only the no-network prompt appears.
		if (NetClientUtil.checkNet(this)) {
			
			// Set before execute so the task reads the row just tapped. A later tap overwrites it
			// for any task still running.
			this.position = arg2 ;
			
			/*用新线程，更新用户城市*/
			new MyAsyncTaskUpdateUserInfo().execute("");
			
		}else {
			PromptManager.showNoNetWork(this);
		}
		
	}
	
	/**
	 * 方法重写
	 */
	@Override
	public void onClick(View v) {
		// The base class handles the click first. The back button then finishes without setResult,
		// so the caller gets no "updateText".
		super.onClick(v);
		switch (v.getId()) {
		
		case R.id.yc_title01_back://返回
			this.finish();
			break;
			
		default:
			break;
		}
	}
	public class MyAsyncTaskUpdateUserInfo extends AsyncTask<String, String, Map<String, String>> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			//显示加载框
			PromptManager.showProgressDialog(CityListActivity.this);
		}
		@Override
		protected Map<String, String> doInBackground(String... params) {
			NetClientUtil.checkNet(CityListActivity.this);
			// the user service's home-province field
			mapCity = new UpdateUserInfoService().updateServiceUserInfo(null, "HOMEPROV", cityArray[position]);
			return mapCity;
		}
		@Override
		protected void onPostExecute(Map<String, String> result) {
			PromptManager.closeProgressDialog();
			
			// Reads the shared field, which holds the same map doInBackground returned as result.
			// Only the exact string "0" counts as success.
			String errNo = mapCity.get("ErrNo");
			
			if("0".equals(errNo)){
				Intent intent = new Intent();
				intent.putExtra("updateText", cityArray[position]);
				// The caller can tell this screen by MyConstant.ICity and show the new value from
				// "updateText".
				CityListActivity.this.setResult(MyConstant.ICity, intent);
				CityListActivity.this.finish();
			}else{
				Toast.makeText(CityListActivity.this, mapCity.get("ErrMsg"), Toast.LENGTH_SHORT).show();
			}
			
		}
	}

	
}
