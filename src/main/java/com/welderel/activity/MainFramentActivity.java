/*
 * Hosts the main screen: a left sliding menu plus one content area whose fragment is swapped among
 * a home page, a bookshop and a per-column page, with the top bar reshaped to match. On creation
 * it starts a background fetch of the column list into GloableParams.lanmuList, builds the menu
 * and shows the home fragment; the left top-bar button later puts that list into
 * GloableParams.childData before toggling the menu. In the bookshop view a year dropdown reports
 * the chosen row to a registered OnButtonClickedListener. A night-mode overlay window is attached
 * or detached to follow a stored preference, with state recording whether it is attached, and back
 * must be pressed twice within two seconds to leave.
 */
package com.welderel.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welderel.R;
import com.welderel.activity.fragment.BookshopFrament;
import com.welderel.activity.fragment.HomeFrament;
import com.welderel.activity.fragment.LanMuFrament;
import com.welderel.activity.fragment.NavigationFragment;
import com.welderel.bean.Lanmu;
import com.welderel.bean.YeJianImpl;
import com.welderel.net.service.GetHomeDataService;
import com.welderel.util.GloableParams;
import com.welderel.util.SharedPreferencesHelper;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.umeng.message.PushAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MainFramentActivity extends SlidingFragmentActivity implements
		View.OnClickListener,YeJianImpl {
	
	private  LinearLayout rl_right_bookshop_select;
	private  TextView tv_year;
	/**
	 * Current calendar year, read once in setView; the dropdown rows and the selected label show
	 * year, year-1 and year-2 from it.
	 */
	private int year;
	private View arrow_down;
	private View arrow_up;
	/**
	 * Window manager, layout and view of the night-mode overlay; all three are assigned only in
	 * yeJian, so it must run before any addView with them.
	 */
	private WindowManager.LayoutParams params;
	private WindowManager manager;
	private TextView tv;
	
	/**
	 * True while the year dropdown is open; the bookshop button and each year row flip it.
	 */
	private boolean is_show_right_select = false;
	private TextView tv_right;
	private LinearLayout ll_right_bookshop;
	private RelativeLayout rl_right_normal;
	private TextView tv_title;
	
	private TextView tv_year1,tv_year0,tv_year2,tv_year3,tv_year4;
	private String year1,year2,year3;
	
	/**
	 * Set by the first back press and cleared two seconds later by mHandler; a second press while
	 * it is true leaves the app.
	 */
	boolean isExit;
	/**
	 * Any message clears isExit; exit posts one after 2000 ms to close the double-press window.
	 */
	Handler mHandler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			isExit = false;
		}
		
	};
	public Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			if(msg != null){
				switch (msg.what) {
				default:
					break;
				}
			}
			
		};
	};
	/**
	 * Whether the overlay view tv is currently attached to the window manager; checking it keeps
	 * addView and removeView from running twice for the same view.
	 */
	private boolean state=false;
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.weekly_main_fragment_activity);
		// Reads the stored night-mode flag; when set, the overlay is built first by yeJianOn,
		// because manager, params and tv are unset until then, and only then attached.
		Boolean if_yejian = new SharedPreferencesHelper(MainFramentActivity.this, GloableParams.SHARE_PREFERENCES_NAME)
		.getBoolean("if_yejian");
		if(if_yejian){
			yeJianOn(); 
			manager.addView(tv, params);
			state=true;
		}
		PushAgent mPushAgent = PushAgent.getInstance(MainFramentActivity.this);
		mPushAgent.enable();
		setView();
	}
@Override
protected void onRestart() {
	super.onRestart();
	// Brings the overlay in line with the preference, which may have changed while another screen
	// was on top: a newly built overlay is attached if the setting is on but nothing is shown, and
	// the shown one is detached if the setting is off.
	Boolean if_yejian = new SharedPreferencesHelper(MainFramentActivity.this, GloableParams.SHARE_PREFERENCES_NAME)
	.getBoolean("if_yejian");
	if(if_yejian){
		if(state==false){
			yeJianOn(); 
			manager.addView(tv, params);
			state=true;
		}
	}
	if(!if_yejian){
		if(state==true){
			manager.removeView(tv);
			state=false;
		}
	}
}

	@Override
	protected void onDestroy() {
		// Detaches the overlay before the activity goes away, since the view was added straight to
		// the window manager rather than to this activity's layout.
		if(state){
			manager.removeView(tv);
			state=false;
		}
		super.onDestroy();
	}

	private void setView() {
		// Starts the column download first so GloableParams.lanmuList can be filled while the menu
		// and top bar are set up.
		new GetLanmuData().execute();
		
		initSlideMenu();

		findViewById(R.id.weekly_topbar_leftbtn_rl).setOnClickListener(
				MainFramentActivity.this);
		ll_right_bookshop = (LinearLayout) findViewById(R.id.weekly_topbar_rigntbtn_bookshop_ll);
		rl_right_normal = (RelativeLayout) findViewById(R.id.weekly_topbar_rigntbtn_rl);
		rl_right_bookshop_select = (LinearLayout) findViewById(R.id.weekly_main_right_year_select);
		tv_right = (TextView) findViewById(R.id.weekly_topbar_rigntbtn);
		tv_title = (TextView) findViewById(R.id.weekly_topbar_title);
		// Formats today as a four-digit year and parses it back to an int.
		SimpleDateFormat df = new SimpleDateFormat("yyyy");
		/* 取得当前的时间 */
		year = Integer.parseInt(df.format(new Date()));  
		tv_year = (TextView) findViewById(R.id.weekly_topbar_bookshop_year);
		tv_year0 = (TextView) findViewById(R.id.weekly_main_for_bookshop_year0);
		tv_year1 = (TextView) findViewById(R.id.weekly_main_for_bookshop_year1);
		tv_year2 = (TextView) findViewById(R.id.weekly_main_for_bookshop_year2);
		tv_year3 = (TextView) findViewById(R.id.weekly_main_for_bookshop_year3);
		tv_year4 = (TextView) findViewById(R.id.weekly_main_for_bookshop_year4);
		arrow_down = findViewById(R.id.weekly_topbar_bookshop_down);
		arrow_up = findViewById(R.id.weekly_topbar_bookshop_up);
		// Rows 0 to 4 of the dropdown: a fixed "all" label, year, year-1, year-2 and a fixed
		// "other" label; onClick writes the same text into tv_year for the row picked.
		tv_year0.setText("全部");
		tv_year1.setText(year+"");
		tv_year2.setText((year-1)+"");
		tv_year3.setText((year-2)+"");
		tv_year4.setText("其他");
		tv_year0.setOnClickListener(this);
		tv_year1.setOnClickListener(this);
		tv_year2.setOnClickListener(this);
		tv_year3.setOnClickListener(this);
		tv_year4.setOnClickListener(this);
		
		ll_right_bookshop.setOnClickListener(this);
		rl_right_normal.setOnClickListener(this);
		// Home is the initial content; openHome, openBookshop and openLanMu later replace what
		// sits in the same container.
		HomeFrament homeFragment = new HomeFrament();
		getSupportFragmentManager().beginTransaction().replace(R.id.farment_container, homeFragment).commit();

	}

	/**
	 * Hides the year dropdown, restores the normal right button with its subscribe label and shows
	 * a new home fragment.
	 */
	public void openHome(){

		rl_right_bookshop_select.setVisibility(View.GONE);
		// 主页内容
		tv_title.setText("第一财经周刊");
		tv_right.setText("订阅");
		ll_right_bookshop.setVisibility(View.GONE);
		rl_right_normal.setVisibility(View.VISIBLE);
		HomeFrament homeFragment = new HomeFrament();
		getSupportFragmentManager().beginTransaction().replace(R.id.farment_container, homeFragment).commit();
		
	}

	/**
	 * Shows the year selector in place of the normal right button, clears the right text and shows
	 * a new bookshop fragment.
	 */
	public void openBookshop(){
		tv_title.setText("全部杂志");
		tv_right.setText("");
		ll_right_bookshop.setVisibility(View.VISIBLE);
		rl_right_normal.setVisibility(View.GONE);
		BookshopFrament bookshopFrament = new BookshopFrament();
		getSupportFragmentManager().beginTransaction().replace(R.id.farment_container, bookshopFrament).commit();
		
	}
	
	/**
	 * Shows the column with the given id, using title as the top-bar title; the normal right
	 * button stays visible but with empty text.
	 */
	public void openLanMu(String id,String title){
		tv_title.setText(title);
		tv_right.setText("");
		ll_right_bookshop.setVisibility(View.GONE);
		rl_right_normal.setVisibility(View.VISIBLE);
		LanMuFrament lanMuFrament = new LanMuFrament(id);
		getSupportFragmentManager().beginTransaction().replace(R.id.farment_container, lanMuFrament).commit();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		
		// Each year row passes its index 0 to 4 to the registered listener, copies its label into
		// tv_year, closes the dropdown and flips the flag; the rows live in the dropdown that the
		// bookshop button opens by setting the flag true, so flipping it here marks it closed.
		case R.id.weekly_main_for_bookshop_year0:
			//开始
			if(buttonClickedListener != null)
			buttonClickedListener.onclicked(0);
			tv_year.setText("全部");
			rl_right_bookshop_select.setVisibility(View.GONE);
			arrow_down.setVisibility(View.VISIBLE);
			arrow_up.setVisibility(View.GONE);
			is_show_right_select = !is_show_right_select;
			break;
		case R.id.weekly_main_for_bookshop_year1:
			//开始
			if(buttonClickedListener != null)
			buttonClickedListener.onclicked(1);
			tv_year.setText(year+"");
			rl_right_bookshop_select.setVisibility(View.GONE);
			arrow_down.setVisibility(View.VISIBLE);
			arrow_up.setVisibility(View.GONE);
			is_show_right_select = !is_show_right_select;
			break;
			
		case R.id.weekly_main_for_bookshop_year2:
			//开始
			if(buttonClickedListener != null)
			buttonClickedListener.onclicked(2);
			// Example: row 2 shows year-1, so with year Y the label becomes Y-1 and the listener
			// receives 2.
			tv_year.setText((year-1)+"");
			rl_right_bookshop_select.setVisibility(View.GONE);
			arrow_down.setVisibility(View.VISIBLE);
			arrow_up.setVisibility(View.GONE);
			is_show_right_select = !is_show_right_select;
			break;
			
		case R.id.weekly_main_for_bookshop_year3:
			//开始
			if(buttonClickedListener != null)
			buttonClickedListener.onclicked(3);
			tv_year.setText((year-2)+"");
			rl_right_bookshop_select.setVisibility(View.GONE);
			arrow_down.setVisibility(View.VISIBLE);
			arrow_up.setVisibility(View.GONE);
			is_show_right_select = !is_show_right_select;
			break;
			
		case R.id.weekly_main_for_bookshop_year4:
			//开始
			if(buttonClickedListener != null)
			buttonClickedListener.onclicked(4);
			tv_year.setText("其他");
			rl_right_bookshop_select.setVisibility(View.GONE);
			arrow_down.setVisibility(View.VISIBLE);
			arrow_up.setVisibility(View.GONE);
			is_show_right_select = !is_show_right_select;
			break;
			
		case R.id.weekly_topbar_leftbtn_rl:

			// Appends seven child lists to GloableParams.childData on every tap: for i == 2 it is
			// GloableParams.lanmuList as left by GetLanmuData, for every other i a new empty list.
			for (int i = 0; i < 7; i++) {
				List<Lanmu> children = new ArrayList<Lanmu>();
				for (int j = 0; j < 6; j++) {
					if (i == 2) {
						children = GloableParams.lanmuList;
					}
				}
				GloableParams.childData.add(children);
			}
			// Opens or closes the sliding menu configured in initSlideMenu.
			toggle();

			break;

		case R.id.weekly_topbar_rigntbtn_rl:
			// The normal right button opens DingyueActivity on top of this screen.
			Intent intent = new Intent(
					MainFramentActivity.this,
					DingyueActivity.class);
			startActivity(intent);

			break;
			
		case R.id.weekly_topbar_rigntbtn_bookshop_ll:

			// Opens the dropdown and shows the up arrow, or closes it and shows the down arrow,
			// depending on the flag, then flips the flag to match.
			if (is_show_right_select) {
				rl_right_bookshop_select.setVisibility(View.GONE);
				arrow_down.setVisibility(View.VISIBLE);
				arrow_up.setVisibility(View.GONE);
			} else {
				rl_right_bookshop_select.setVisibility(View.VISIBLE);
				arrow_down.setVisibility(View.GONE);
				arrow_up.setVisibility(View.VISIBLE);
			}
			is_show_right_select = !is_show_right_select;

			break;

		
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is routed to exit and reported as not handled; every other key goes to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exit();
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return false;
	}

	/**
	 * 退出
	 */
	public void exit() {
		// First press arms isExit, shows a toast and posts a message that clears it after 2000 ms;
		// a second press inside that window sends the user to the home screen and then ends the
		// process with System.exit(0).
		if (!isExit) {
			isExit = true;
			Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
			mHandler.sendEmptyMessageDelayed(0, 2000);
		} else {

			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			startActivity(intent);
			System.exit(0);
		}

	}

	
	/**
	 * 网络操作相关的子线程
	 */
	public class GetLanmuData extends AsyncTask<String, String, List<Lanmu>> {
		@Override
		protected List<Lanmu> doInBackground(String... params) {
			// Fetches the column list on a worker thread; onPostExecute publishes it to
			// GloableParams.lanmuList on the main thread, so a left-button tap before then sees
			// the earlier value.
			return new GetHomeDataService().getLanmuData("");
		}
		
		@Override
		protected void onPostExecute(List<Lanmu> lanmuList) {
			GloableParams.lanmuList = lanmuList;
		}
	
	}
	/******************************************** 
	 * 查看分类
	 ********************************************/
	private void initSlideMenu() {
		// Sets up a left-side menu opened by dragging from the screen edge, places a
		// NavigationFragment holding this activity in the menu frame, and sets its offset, shadow,
		// a behind-scroll scale of 0 and a 0.25 fade.
		final SlidingMenu sm = getSlidingMenu();
		sm.setMode(SlidingMenu.LEFT);
		setBehindContentView(R.layout.left_menu_frame);
		sm.setSlidingEnabled(true);
		sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		sm.setShadowWidthRes(R.dimen.shadow_width);
		sm.setShadowDrawable(R.drawable.shadow);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.left_menu_frame, new NavigationFragment(MainFramentActivity.this)).commit();
		// 设置slding menu的几个参数
		sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		sm.setBehindScrollScale(0.0f);
		sm.setFadeDegree(0.25f);

	}
	
	/*********************************************** 
	 * 查看订购图书
	 **********************************************/
	public void setButtonClickedListener(OnButtonClickedListener  e){
		// Only one listener is kept; a later call replaces the earlier one, and passing null turns
		// the year-row callbacks off.
		buttonClickedListener = e;
	}
	
	/**
	 * Callback for year-row picks; position is the row index, 0 for "all" through 4 for "other".
	 */
	public interface OnButtonClickedListener{
		public void onclicked(int position);
	}
	private OnButtonClickedListener  buttonClickedListener;

	/*********************************************** 
	 * 夜间模式
	 **********************************************/
	
	public void yeJian(){
		// Builds the overlay without attaching it: a full-screen application-level TextView that
		// takes neither focus nor touches, so input passes through to the activity, given a
		// translucent dark background and placed at the top with y set to 10.
		manager=(WindowManager) getSystemService(Context.WINDOW_SERVICE);
		params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				|  WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		params.gravity=Gravity.TOP;
		params.y=10;
		tv=new TextView(this);
		tv.setBackgroundColor(0x55000000);
	}
	
	/**
	 * Implements YeJianImpl by building the overlay; callers attach it and update state
	 * themselves.
	 */
	@Override
	public void yeJianOn() {
		yeJian();	
	}

}
