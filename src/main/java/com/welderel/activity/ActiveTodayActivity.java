/*
 * Lists today's activity news. The list arrives whole as a serializable "todayActiveList" intent
 * extra and is handed to ActiveTodayAdapter for a ListView. The title bar's back button closes the
 * screen through the activity's own click handler.
 */
package com.welderel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.welderel.R;
import com.welderel.adapter.ActiveTodayAdapter;
import com.welderel.bean.ActiveNews;

import java.util.List;

public class ActiveTodayActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {
	private List<ActiveNews> todayActiveNewsList;
	ActiveTodayAdapter adapter;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yc_active_today_list);
		initLayout();
		
	}


	@Override
	public void setupView() {
		
	}


	@Override
	public void initLayout() {
		// Unchecked cast: the caller must put a serializable List of ActiveNews under this key,
		// and a missing extra leaves the field null.
		todayActiveNewsList=(List<ActiveNews>) getIntent().getSerializableExtra("todayActiveList");
		// The activity itself is the listener, so a tap on the back button is routed to onClick
		// below.
		findViewById(R.id.yc_title01_back).setOnClickListener(this);
		TextView title=(TextView) findViewById(R.id.yc_title01_titleName);
		title.setText(R.string.yc_active_today_drhd);
		ListView item_list = (ListView) findViewById(R.id.yc_active_today_list_listview);
		 adapter = new ActiveTodayAdapter(todayActiveNewsList,this);
		item_list.setAdapter(adapter);
		item_list.setOnItemClickListener(this);
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(todayActiveNewsList!=null){
			int tag=todayActiveNewsList.size();
			}}
	
	
	  @Override  
	    public void onClick(View v) {  
	        // Passes the click to BaseActivity first, then handles only the back button here;
	        // other ids fall through with no action.
	        super.onClick(v);  
	        switch (v.getId()) {  
	        case R.id.yc_title01_back:  
	        	finish();
	            break;      
	        default:  
	                break;  
	        }  
	    }  

}
