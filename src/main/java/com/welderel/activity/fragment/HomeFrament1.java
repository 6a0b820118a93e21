/*
 * Shows the home list with a sliding image header. It first shows slides, blocks and commends
 * cached by the database managers, then GetHomeData fetches fresh data through GetHomeDataService
 * in an AsyncTask. Its onPostExecute stores non-empty lists back to the database, rebuilds the
 * header and hands the lists to the list adapter. It then posts to refresHhandler, which ends the
 * pull-down indicator and stamps the update time. The shared imageViews and dots lists are cleared
 * and refilled by setListHeader, and read by the pager adapter and the page listener.
 */
package com.welderel.activity.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.welderel.R;
import com.welderel.activity.ArticleDetailForHomeActivity;
import com.welderel.adapter.MainListAdapter;
import com.welderel.bean.Block;
import com.welderel.bean.Commend;
import com.welderel.bean.Slide;
import com.welderel.database.DBBlockListManage;
import com.welderel.database.DBCommendListManage;
import com.welderel.database.DBSlideListManage;
import com.welderel.net.service.GetHomeDataService;
import com.welderel.net.util.NetClientUtil;
import com.welderel.util.PromptManager;
import com.welderel.util.Util;
import com.welderel.view.pullrefresh.PullToRefreshBase;
import com.welderel.view.pullrefresh.PullToRefreshListView;
import com.welderel.view.smart.SmartImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class HomeFrament1 extends Fragment{

	private PullToRefreshListView mPullListView; // 动态更新Listview
	private ListView mListView;
	private MainListAdapter adapter;
	private ViewPager viewPager;
	private MyAdapter vp_adapter;
	private List<SmartImageView> imageViews; // 滑动的图片集合
	private List<View> dots; // 图片标题，正文的那些点
	private List<Block> blockList;
	private List<Commend> commendList;
	private List<Slide> slideList;
	private FragmentActivity activity;
	private TextView tv_title;
	private DBBlockListManage dbBlockManage;
	private DBSlideListManage dbSlideManage;
	private DBCommendListManage dbCommendManage;

	private View viewHead;
	private boolean mIsStart = true;
	/**
	 * Month-day and hour:minute with no year, used only for the pull list's last-updated label.
	 */
	private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");
	/**
	 * Set back to 1 on each pull-down before the reload.
	 */
	private int pageNow = 1;
	private int currentItem = 0; // 我要选中正在显示的项
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the returned view itself.
		View view = inflater.inflate(R.layout.weekly_fragment_main1, container, false);
		return view;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// The adapter is null until onActivityCreated builds it; after that, coming back to the
		// fragment redraws the rows.
		if (adapter!= null)
			adapter.notifyDataSetChanged();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = getActivity();
		// Views are looked up through the activity, so the fragment's layout must already be in
		// the activity's view tree, which holds by onActivityCreated.
		mPullListView = (PullToRefreshListView) activity
				.findViewById(R.id.refreshable_view);//初始化PullToRefreshListView
		mListView = mPullListView.getRefreshableView();
		mPullListView.setPullLoadEnabled(true); // 允许上拉加载
		dbBlockManage = DBBlockListManage.getInstance();
		dbSlideManage = DBSlideListManage.getInstance();
		dbCommendManage = DBCommendListManage.getInstance();
		// The cached lists fill the screen until the network task returns, and setView needs them
		// set before it builds the adapter.
		slideList = dbSlideManage.getSlideList(activity);
		blockList = dbBlockManage.getBlockList(activity);
		commendList = dbCommendManage.getCommendList(activity);
		setView();
	}
	
	private void setView() {
		// imageViews and dots must exist before setListHeader runs, since it clears both lists
		// first.
		adapter = new MainListAdapter(blockList, commendList, activity);
		imageViews = new ArrayList<SmartImageView>();
		dots = new ArrayList<View>();
		vp_adapter = new MyAdapter();
		viewHead = View.inflate(activity, R.layout.yc_home_vp, null); // 向listView添加一个头部
		setListHeader(viewHead);
		// The header is added before setAdapter; on older platforms ListView rejects addHeaderView
		// once an adapter is set.
		mListView.addHeaderView(viewHead);//向ListView添加头部
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Positions count the header rows ahead of the items, so a row's commend is at
				// position - 2. Positions 0 and 1 start nothing.
				if(position>1&&commendList!=null&&commendList.size()>0){
				// The three extras name the chapter, the issue and the cover image of the tapped
				// commend.
				Intent intent = new Intent(activity,
						ArticleDetailForHomeActivity.class);
     			intent.putExtra("chaptId", commendList.get(position-2).getChapt_id());
     			intent.putExtra("issueId", commendList.get(position-2).getIssue_id());
     			intent.putExtra("headImg", commendList.get(position-2).getCover_img_big());
     			activity.startActivity(intent);
				}
			}
		});

		mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			// 下拉刷新
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				mIsStart = true;
				if (Util.isNetworkAvailable(activity)) {
					try {
						Thread.sleep(300);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// The page is reset and the old commends dropped; the task below then replaces
					// all three lists.
					pageNow = 1;
					if (commendList!=null)
						commendList.clear(); // 清空数据
					GetHomeData asy = new GetHomeData();
					asy.execute("");
				} else {
					// Message 1 shows the no-network toast and, like every message, ends the
					// pull-down.
					refresHhandler.sendEmptyMessage(1);
				}
			}

			// 上拉刷新
			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				mIsStart = false;
			}
		});
		setLastUpdateTime();
		// Shows the refreshing indicator on first load; message 3 from the task below ends it.
		mPullListView.doPullRefreshing(true, 500);
		if(NetClientUtil.checkNet(activity)){
			GetHomeData asy = new GetHomeData();
			asy.execute("");
		}else{
			PromptManager.showNoNetWork(activity);
		}
	}

	/**
	 * Fetches the home data off the main thread; the result map holds the lists under the keys
	 * "slide", "block" and "commend".
	 */
	public class GetHomeData extends AsyncTask <String, String, Map<String, Object>>{

		@Override
		protected Map<String, Object> doInBackground(String... params) {
			GetHomeDataService gd=new GetHomeDataService();
			return gd.getHomeData("");
		}
		
		@Override
		protected void onPostExecute(Map<String, Object> tempNews) {
			try{
				if (tempNews != null) {
					// Each field is replaced by the list from the map; the casts are unchecked.
					slideList = (List<Slide>) tempNews.get("slide");
					blockList = (List<Block>) tempNews.get("block");
					commendList = (List<Commend>) tempNews.get("commend");
					// An empty list is not written, so the database keeps its earlier cache for
					// that kind.
					if (slideList.size() > 0) {
						dbSlideManage.addSlideList(slideList, activity);
					}
					if (blockList.size() > 0) {
						dbBlockManage.addBlockList(blockList, activity);	
					}
					if (commendList.size() > 0) {
						dbCommendManage.addCommendList(commendList, activity);
					}
					// Rebuilds the header's images, dots and title from the new slideList.
					setListHeader(viewHead); //向ListView添加头部
					adapter.setBlockList(blockList);
					adapter.setCommendList(commendList);
					
				}
				// Message 3 takes the default branch: it ends the pull-down and updates the time
				// label. An exception above is caught and still sends this message.
				refresHhandler.sendEmptyMessage(3);
			}catch(Exception e){
				e.printStackTrace();
				refresHhandler.sendEmptyMessage(3);
			}
		}
	}
	/**
	 * 这个是显示的图片适配器
	 * 
	 */
	private class MyAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return imageViews.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public Object instantiateItem(View container,final int position) {
			// Page i maps to slideList index i because setListHeader adds images in slide order
			// from index 0; the list is read at click time.
			View view = imageViews.get(position);
			view.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View arg0) {
					if (slideList!= null && slideList.size()>0){
	     			Intent intent = new Intent(activity,
	     					ArticleDetailForHomeActivity.class);
	     			intent.putExtra("chaptId", slideList.get(position).getChapt_id());
	     			intent.putExtra("issueId", slideList.get(position).getIssue_id());
	     			intent.putExtra("headImg", slideList.get(position).getCover_img_big());
					activity.startActivity(intent);
					}
				}
			});
			ViewPager viewPager = (ViewPager) container;
			viewPager.addView(view);
			
			return view;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			ViewPager viewPager = (ViewPager) container;
			View view = (View) object;
			viewPager.removeView(view);

		}

		@Override
		public Parcelable saveState() {
			// Returning null saves no pager state across recreation.
			return null;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public void startUpdate(View container) {
		}

		@Override
		public void finishUpdate(View container) {
		}
	}
	
	/**
	 * 用于处理更新listView过程
	 */
	private Handler refresHhandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// 暂时先用toast显示无网络
				Toast.makeText(activity, "当前无网络", Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
			mPullListView.onPullDownRefreshComplete();
			setLastUpdateTime();
		}
	};
	private void setLastUpdateTime() {
		String text = formatDateTime(System.currentTimeMillis());
		mPullListView.setLastUpdatedLabel(text);
	}
	private String formatDateTime(long time) {
		// A time of 0 yields an empty label; any other value is formatted.
		return 0 == time ? "" : mDateFormat.format(new Date(time));
	}


	/**
	 * 添加listView的头部
	 * 
	 * @param viewHead
	 */
	private void setListHeader(View viewHead) {
		// 重新加载时先清掉旧的图片和点，避免重复
		imageViews.clear();
		dots.clear();
		viewPager = (ViewPager) viewHead.findViewById(R.id.yc_home_vp_news);
		// Five dots are fixed in the header layout, one for each possible slide image.
		dots.add(viewHead.findViewById(R.id.v_dot0));
		dots.add(viewHead.findViewById(R.id.v_dot1));
		dots.add(viewHead.findViewById(R.id.v_dot2));
		dots.add(viewHead.findViewById(R.id.v_dot3));
		dots.add(viewHead.findViewById(R.id.v_dot4));
		SmartImageView imageView1 = new SmartImageView(activity);
		SmartImageView imageView2 = new SmartImageView(activity);
		SmartImageView imageView3 = new SmartImageView(activity);
		SmartImageView imageView4 = new SmartImageView(activity);
		SmartImageView imageView5 = new SmartImageView(activity);
		// An image is added only when its slide exists, so at most five pages are built; with 3
		// slides the pager has 3 pages and dots 3 and 4 are never focused.
		if (slideList!=null&&slideList.size()>0){
		imageView1.setImageUrl(slideList.get(0).getCover_img_big(),true);
		imageView1.setScaleType(ImageView.ScaleType.FIT_XY);
		imageViews.add(imageView1);
		}
		if (slideList!=null&&slideList.size()>1){
		imageView2.setImageUrl(slideList.get(1).getCover_img_big(),true);
		imageView2.setScaleType(ImageView.ScaleType.FIT_XY);
		imageViews.add(imageView2);
		}
		if (slideList!=null&&slideList.size()>2){
		imageView3.setImageUrl(slideList.get(2).getCover_img_big(),true);
		imageView3.setScaleType(ImageView.ScaleType.FIT_XY);
		imageViews.add(imageView3);
		}
		if (slideList!=null&&slideList.size()>3){
		imageView4.setImageUrl(slideList.get(3).getCover_img_big(),true);
		imageView4.setScaleType(ImageView.ScaleType.FIT_XY);
		imageViews.add(imageView4);
		}
		if (slideList!=null&&slideList.size()>4){
		imageView5.setImageUrl(slideList.get(4).getCover_img_big(),true);
		imageView5.setScaleType(ImageView.ScaleType.FIT_XY);
		imageViews.add(imageView5);
		}
		tv_title = (TextView) viewHead.findViewById(R.id.tv_title);
		String title="";
		// The title starts on the first slide, matching the first page.
		if(slideList!=null&&slideList.size()>0){
			title=slideList.get(0).getChapt_title();
		}
		tv_title.setText(title);
		// Setting the adapter again makes the pager rebuild its pages from the refilled
		// imageViews.
		viewPager.setAdapter(vp_adapter);
		vp_adapter.notifyDataSetChanged();
		// A new listener is made on each rebuild, so its oldPosition starts again at 0.
		viewPager.setOnPageChangeListener(new MyPageChangeListener());
	}

	private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
		/**
		 * Dot index that was last focused, to be reset when another page is selected.
		 */
		int oldPosition = 0;

		public void onPageSelected(int position) {
			if (imageViews!=null&&imageViews.size()>0){
			viewPager.setCurrentItem(position);
			currentItem = position; // 当前选中的那个变了
			// Moving from page 0 to page 2 resets dot 0 to normal, focuses dot 2 and stores 2
			// here.
			dots.get(oldPosition).setBackgroundResource(R.drawable.dot_normal);
			dots.get(position).setBackgroundResource(R.drawable.dot_focused);
			oldPosition = position;
			}
			if (slideList!= null && slideList.size()>0){
				// The title follows the selected slide by the same index as the pages.
				tv_title.setText(slideList.get(position).getChapt_title());
			}
		}

		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		public void onPageScrollStateChanged(int arg0) {
		}
	}
	@Override
	public void onStop() {
		super.onStop();
	}

}
