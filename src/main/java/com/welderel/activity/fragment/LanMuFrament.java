/*
 * Shows the article list of one column. onActivityCreated reads the column id from the arguments,
 * finds the list view through the activity and calls setView, which binds LanMuListAdapter and
 * starts GetHomeData when the network check passes. The task shows a progress dialog, fetches the
 * column's items through GetHomeDataService off the main thread, then stores them in LumMuList and
 * hands them to the adapter. A tap opens the article detail screen with the chapter, issue and
 * image of the tapped item.
 */
package com.welderel.activity.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.welderel.R;
import com.welderel.activity.ArticleDetailForHomeActivity;
import com.welderel.adapter.LanMuListAdapter;
import com.welderel.bean.LanMuListItem;
import com.welderel.net.service.GetHomeDataService;
import com.welderel.net.util.NetClientUtil;
import com.welderel.util.PromptManager;

import java.util.List;

/**
 * The column id comes through the constructor, which also keeps it in the arguments so that a
 * fragment the system recreates gets it back. Lint is suppressed for that constructor.
 */
@SuppressLint("ValidFragment")
public class LanMuFrament extends Fragment {
	
	private ListView listView;
	/**
	 * Null until the task returns; the adapter is first built with that null value.
	 */
	private List<LanMuListItem> LumMuList;
	private LanMuListAdapter adapter;
	private String id;
	private FragmentActivity activity;
	
	public LanMuFrament(String id){
		super();
		this.id=id;
		Bundle args = new Bundle();
		args.putString("id", id);
		setArguments(args);
	}

	/**
	 * The system uses this constructor when it recreates the fragment; the id then comes from the
	 * arguments.
	 */
	public LanMuFrament(){
		super();
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.weekly_fragment_lanmu, container,
				false);
		return view;
	}

	public void onStart() {
		super.onStart();
		if (adapter != null)
			adapter.notifyDataSetChanged();
	}
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity=getActivity();
		// Reading the arguments here gives a recreated fragment the id that its constructor never
		// set.
		if (getArguments() != null) id = getArguments().getString("id");
		listView = (ListView) activity.findViewById(R.id.weekly_lanmu_listview);
		setView();
	}

	private void setView() {
		adapter = new LanMuListAdapter(LumMuList,activity);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
             	Intent intent = new Intent(activity,
    					ArticleDetailForHomeActivity.class);
             	// The list has no header, so position indexes LumMuList directly.
             	intent.putExtra("chaptId", LumMuList.get(position).getChapt_id());
             	intent.putExtra("issueId", LumMuList.get(position).getIssue_id());
             	intent.putExtra("headImg", LumMuList.get(position).getImage());
    			activity.startActivity(intent);
			}
		});
		if(NetClientUtil.checkNet(activity)){
		GetHomeData asy=new GetHomeData(id);
		asy.execute();
		}else{
			PromptManager.showNoNetWork(activity);
		}
	}

	public class GetHomeData extends
			AsyncTask<String, String, List<LanMuListItem>> {
		/**
		 * The column id is passed in when the task is made, not through execute's params.
		 */
		private String id;
		
		public GetHomeData(String id){
			this.id=id;
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog is closed in onPostExecute only when the result is not null.
			PromptManager.showProgressDialog(getActivity());
			
		}
		
		@Override
		protected List<LanMuListItem> doInBackground(String... params) {
			GetHomeDataService gd = new GetHomeDataService();
			return gd.getLanmuListData(id);
		}

		protected void onPostExecute(List<LanMuListItem> tempLanMuList) {
				// The field is replaced by the result, which may be null, and the same value is
				// then given to the adapter.
				LumMuList=tempLanMuList;
				if (LumMuList != null) {
					PromptManager.closeProgressDialog();
				}
				adapter.setLumMuList(LumMuList); 
		}
	}


	@Override
	public void onStop() {
		super.onStop();
	}
}
