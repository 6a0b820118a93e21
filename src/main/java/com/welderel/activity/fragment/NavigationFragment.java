/*
 * Builds the slide-out navigation menu. It has a header with the user's avatar and name, a row of
 * shortcuts shown only when logged in, and an expandable list of six fixed groups whose third
 * group expands into entries from GloableParams.childData. onCreateView inflates the layout, and
 * setView wires the widgets, group data, adapter and listeners. onStart then refreshes the header
 * from GloableParams.USERINFO each time the fragment starts. Clicks either call back into the host
 * MainFramentActivity or start other activities, and they record the selection in child_groupId
 * and child_childId, which the inner adapter reads to paint selected rows white and the rest gray.
 */
package com.welderel.activity.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.ExpandableListView.OnGroupClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.welderel.R;
import com.welderel.activity.ArticleReadListActivity;
import com.welderel.activity.ArticleShoucangListActivity;
import com.welderel.activity.LiXianIssueGridActivity;
import com.welderel.activity.LoginActivity;
import com.welderel.activity.MainFramentActivity;
import com.welderel.activity.OrderCodeActivity;
import com.welderel.activity.PersonalActivity;
import com.welderel.activity.SearchActivity;
import com.welderel.activity.SettingActivity;
import com.welderel.bean.Lanmu;
import com.welderel.util.GloableParams;
import com.welderel.view.smart.SmartImageRoundView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 描述：左侧导航栏界面
 */
@SuppressLint("ValidFragment")
public class NavigationFragment extends BaseFragment implements
		OnCheckedChangeListener, OnClickListener {

	/**
	 * Root view set in onCreateView; setView finds every widget through it, so it must be assigned
	 * before setView runs.
	 */
	private View mView;
	private SmartImageRoundView sirv_photo;
	private TextView tv_username;

	private LinearLayout ll_function;
	/**
	 * Shortcut rows whose parent ll_function is shown only in the logged-in state; ll_zhailu is
	 * hidden and made unclickable in setView.
	 */
	private LinearLayout ll_shoucang, ll_lixian, ll_zhailu, ll_lishi;

	private ExpandableListView exList;
	private NavigationExAdapter adapter;

	/**
	 * One map per group with its label under the key "g_text"; the adapter reads this same list,
	 * and the order of additions fixes the positions tested by the click and icon switches.
	 */
	private List<Map<String, String>> groupData = new ArrayList<Map<String, String>>();
	/**
	 * Selected group position, -1 until a group or child is clicked; the adapter uses it to color
	 * group titles.
	 */
	private int child_groupId = -1;
	/**
	 * A child is highlighted only when both fields match its positions, so a later group click
	 * removes the child highlight without resetting this value: after child 1 of group 2 is
	 * selected, clicking group 0 sets child_groupId to 0 and child (2,1) turns gray.
	 */
	private int child_childId = -1;

	/**
	 * Stores the host early; onAttach overwrites it with the attached activity, which is the only
	 * source when the no-argument constructor is used.
	 */
	public NavigationFragment(Activity activity) {
		this.activity = activity;
	}

	public NavigationFragment() {
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null root, so the container's layout parameters are not applied here;
		// setView must follow because it reads from mView.
		mView = inflater.inflate(R.layout.weekly_navigation_silde, null);

		setView();
		return mView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Redraws once the host activity is ready so rows reflect the current shared column data
		// and selection.
		adapter.notifyDataSetChanged();
	}

	/**
	 * 初始化数据
	 */
	private void setView() {
		ll_function = (LinearLayout) mView
				.findViewById(R.id.weekly_function_ll);

		ll_lixian = (LinearLayout) mView.findViewById(R.id.weekly_lixian_ll);
		ll_shoucang = (LinearLayout) mView
				.findViewById(R.id.weekly_shoucang_ll);
		ll_zhailu = (LinearLayout) mView.findViewById(R.id.weekly_zhailu_ll);
		ll_zhailu.setVisibility(View.GONE);
		ll_zhailu.setClickable(false);
		ll_lishi = (LinearLayout) mView.findViewById(R.id.weekly_lishi_ll);

		sirv_photo = (SmartImageRoundView) mView
				.findViewById(R.id.weekly_slide_login_photo);
		tv_username = (TextView) mView
				.findViewById(R.id.weekly_slide_login_state);
		sirv_photo.setOnClickListener(this);

		// 导航分组数据
		Map<String, String> curGroupMap = new HashMap<String, String>();
		// These labels become group titles through getGroup; their order must match the icon
		// switch in getGroupView and the position checks in onGroupClick.
		curGroupMap.put("g_text", "首页");
		Map<String, String> curGroupMap1 = new HashMap<String, String>();
		curGroupMap1.put("g_text", "书店");
		Map<String, String> curGroupMap2 = new HashMap<String, String>();
		curGroupMap2.put("g_text", "栏目");
		Map<String, String> curGroupMap3 = new HashMap<String, String>();
		curGroupMap3.put("g_text", "激活订阅码");
		Map<String, String> curGroupMap5 = new HashMap<String, String>();
		curGroupMap5.put("g_text", "搜索");
		Map<String, String> curGroupMap6 = new HashMap<String, String>();
		curGroupMap6.put("g_text", "设置");

		groupData.add(curGroupMap);
		groupData.add(curGroupMap1);
		groupData.add(curGroupMap2);
		groupData.add(curGroupMap3);
		groupData.add(curGroupMap5);
		groupData.add(curGroupMap6);

		ll_lixian.setOnClickListener(this);
		ll_shoucang.setOnClickListener(this);
		ll_zhailu.setOnClickListener(this);
		ll_lishi.setOnClickListener(this);


		// The adapter gets the shared GloableParams.childData list itself, and getChildrenCount
		// indexes it for every group, so it needs an entry at each group position.
		adapter = new NavigationExAdapter(activity, groupData, GloableParams.childData);
		exList = (ExpandableListView) mView
				.findViewById(R.id.weekly_navigation_list);
		exList.setAdapter(adapter);
		// Drops the default indicator and dividers; group 2 draws its own arrow in getGroupView.
		exList.setGroupIndicator(null);
		exList.setDivider(null);
		// 组监听器
		exList.setOnGroupClickListener(new OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) {
				// Recorded before dispatch so whichever group was clicked, including group 2, is
				// painted selected on the next redraw.
				child_groupId = groupPosition;
				// Groups 0 and 1 close the menu and switch the host's page, groups 3 to 5 start
				// activities without closing it, and group 2 has no branch, so clicking it only
				// expands or collapses it.
				if (groupPosition == 0) {
					((MainFramentActivity)activity).toggle();
					((MainFramentActivity)activity).openHome();
				} else if (groupPosition == 1) {
					((MainFramentActivity)activity).toggle();
					((MainFramentActivity)activity).openBookshop();
				} else if (groupPosition == 3) {
					// The subscription-code screen needs a logged-in user; otherwise only a short
					// toast appears.
					if (GloableParams.USERINFO != null) {
						Intent intent = new Intent(activity,OrderCodeActivity.class);
						activity.startActivity(intent);
					} else {
						Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
					}
				} else if (groupPosition == 4) {
					Intent intent = new Intent(activity,SearchActivity.class);
					activity.startActivity(intent);
				} else if (groupPosition == 5) {
					Intent intent = new Intent(activity,SettingActivity.class);
					activity.startActivity(intent);
				}
				// Returning false leaves the click unhandled, so the list expands or collapses the
				// group itself, which is how group 2 shows its children.
				return false;
			}
		});
		// 子条目监听器
		exList.setOnChildClickListener(new OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				((MainFramentActivity)activity).toggle();
				((MainFramentActivity)activity).openLanMu(GloableParams.childData.get(groupPosition).get(childPosition).getId(), GloableParams.childData.get(groupPosition).get(childPosition).getLanmu());
				// Stored after the page switch, then redrawn, so this child and its group turn
				// white and all others gray.
				child_groupId = groupPosition;
				child_childId = childPosition;
				adapter.notifyDataSetChanged();
				// True marks the click as consumed by this listener.
				return true;
			}
		});
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start so the header follows logins and logouts made in other screens.
		if (GloableParams.USERINFO != null) {
			sirv_photo.setImageUrl(GloableParams.USERINFO.getAvatar(), false);
			// A blank nickname hides the label instead of showing empty text.
			if (StringUtils.isBlank(GloableParams.USERINFO.getNickname())) {
				tv_username.setVisibility(View.GONE);
			} else {
				tv_username.setVisibility(View.VISIBLE);
				tv_username.setText(GloableParams.USERINFO.getNickname());
			}

			ll_function.setVisibility(View.VISIBLE);
		} else {
			sirv_photo
					.setBackgroundResource(R.drawable.weekly_user);
			sirv_photo.setImageUrl("", false);
			tv_username.setVisibility(View.VISIBLE);
			tv_username.setText("未登录");

			// Logged-out users see no shortcut rows.
			ll_function.setVisibility(View.GONE);
		}

		adapter.notifyDataSetChanged();
	}

	private String getPhotoUrl(String uId) {
		String url = "";
		if (uId.length() == 8) {
			url = uId.substring(0, 2) + "/" + uId.substring(2, 4) + "/"
					+ uId.substring(4, 6) + "/" + uId.substring(6, 8);
		}

		return url;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int id) {
		switch (id) {
		case R.id.rb_toutiao:
			goTouTiaoFragment();
			break;
		case R.id.rb_yule:
			goYuLeFragment();
			break;
		case R.id.rb_tech:
			goTechFragment();
			break;
		case R.id.rb_blog:
			goBlogFragment();
			break;
		default:
			break;
		}
	}

	private void goTouTiaoFragment() {
		if (getActivity() == null) {
		}
	}

	private void goYuLeFragment() {
		if (getActivity() == null) {
		}
	}

	private void goTechFragment() {
		if (getActivity() == null) {
		}
	}

	private void goBlogFragment() {
		if (getActivity() == null) {
		}
	}

	@Override
	public void onClick(View v) {
		// The photo opens login when there is no user or the uid is blank, and the personal page
		// otherwise; the two list screens receive a "flag" extra of "1" and "0". After the switch,
		// every click, including unlisted ids, toggles the menu on the host, which must be a
		// MainFramentActivity.
		switch (v.getId()) {
		case R.id.weekly_slide_login_photo:
			// 未登录时启动登录界面，否则启动个人中心
			if (GloableParams.USERINFO == null
					|| StringUtils.isBlank(GloableParams.USERINFO.getUid())) {
				Intent intentLogin = new Intent(getActivity(), LoginActivity.class);
				startActivity(intentLogin);
			} else {
				Intent intentPersonal = new Intent(getActivity(), PersonalActivity.class);
				startActivity(intentPersonal);
			}

			break;
		case R.id.weekly_shoucang_ll:
			Intent intentShouCang = new Intent(getActivity(), ArticleShoucangListActivity.class);
			intentShouCang.putExtra("flag", "1");
			startActivity(intentShouCang);

			break;
		case R.id.weekly_lixian_ll:
			Intent intentLiXin = new Intent(getActivity(), LiXianIssueGridActivity.class);
			startActivity(intentLiXin);

			break;
		case R.id.weekly_lishi_ll:
			Intent intentLiShi = new Intent(getActivity(), ArticleReadListActivity.class);
			intentLiShi.putExtra("flag", "0");
			startActivity(intentLiShi);

			break;
		default:
			break;
		}

		((MainFramentActivity) getActivity()).toggle();
	}

	/**
	 * 自定义栏目adapter
	 */
	public class NavigationExAdapter extends BaseExpandableListAdapter {

		/**
		 * The constructor replaces both lists with its arguments, so the adapter reads the
		 * fragment's lists directly.
		 */
		private List<Map<String, String>> groupData = new ArrayList<Map<String, String>>();
		private List<List<Lanmu>> childData = new ArrayList<List<Lanmu>>();
		/**
		 * Used to get a LayoutInflater for new rows.
		 */
		private Activity activity;

		public NavigationExAdapter(Activity activity,
				List<Map<String, String>> groupData,
				List<List<Lanmu>> childData) {
			super();
			this.groupData = groupData;
			this.childData = childData;
			this.activity = activity;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {

			View view = convertView;
			// A row is inflated only when no recycled one is offered, so every visual property
			// below is reset on each call to clear state left from the row's previous position.
			if (view == null) {
				LayoutInflater factory = (LayoutInflater) activity
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = factory.inflate(
						R.layout.weekly_navigation_list_item_g, null);
			}

			TextView title = (TextView) view
					.findViewById(R.id.weekly_navigation_text);
			ImageView img = (ImageView) view
					.findViewById(R.id.weekly_navigation_img);

			title.setText(getGroup(groupPosition).toString());

			// Icons follow the label order built in setView; positions past 5 keep whatever
			// background the reused row had.
			switch (groupPosition) {
			case 0:
				img.setBackgroundResource(R.drawable.weekly_home);
				break;
			case 1:
				img.setBackgroundResource(R.drawable.weekly_book);
				break;
			case 2:
				img.setBackgroundResource(R.drawable.weekly_lanmu);
				break;
			case 3:
				img.setBackgroundResource(R.drawable.weekly_dingyue);
				break;
			case 4:
				img.setBackgroundResource(R.drawable.weekly_search_img);
				break;
			case 5:
				img.setBackgroundResource(R.drawable.weekly_shezhi);
				break;
			default:
				break;
			}

			// Example: after a click on group 3, child_groupId is 3, so only the fourth title is
			// white.
			if (child_groupId == groupPosition) {
				title.setTextColor(Color.WHITE);
			} else {
				title.setTextColor(Color.GRAY);
			}

			ImageView image = (ImageView) view
					.findViewById(R.id.weekly_navigation_arrow);

			// Only group 2 shows the arrow, up while expanded and down while collapsed; other rows
			// hide it because recycled rows may have it visible.
			if (groupPosition == 2) {
				setChildrenList(childData);
				image.setVisibility(View.VISIBLE);
				if (isExpanded) {
					image.setBackgroundResource(R.drawable.weekly_jiantou_up);
				} else {
					image.setBackgroundResource(R.drawable.weekly_jiantou_down);
				}
			} else {
				image.setVisibility(View.GONE);
			}

			return view;
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public Object getGroup(int groupPosition) {
			// Label comes from "g_text"; a group map without that key would throw a
			// NullPointerException on toString.
			return groupData.get(groupPosition).get("g_text").toString();
		}

		@Override
		public int getGroupCount() {
			return groupData.size();
		}

		// 返回一个view

		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			View view = convertView;
			if (view == null) {

				LayoutInflater factory = (LayoutInflater) activity
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = factory.inflate(R.layout.weekly_navigation_list_itme_c,
						null);
			}

			TextView title = (TextView) view
					.findViewById(R.id.weekly_navigation_text);

			// Shows the same getLanmu value that a child click passes to openLanMu.
			title.setText(childData.get(groupPosition).get(childPosition)
					.getLanmu());

			if (child_groupId == groupPosition
					&& child_childId == childPosition) {
				title.setTextColor(Color.WHITE);
			} else {
				title.setTextColor(Color.GRAY);
			}
			return view;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			// Ids are plain positions and do not survive data changes, consistent with
			// hasStableIds returning false.
			return childPosition;
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return childData.get(groupPosition).get(childPosition).getLanmu();
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			// Called for each group, so childData must hold a list at every group index.
			return childData.get(groupPosition).size();
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			// Must be true for the child click listener to fire.
			return true;
		}

		// 添加子列表数据
		public void setChildrenList(List<List<Lanmu>> childData) {
			// Swaps the list reference and requests a redraw.
			this.childData = childData;
			this.notifyDataSetChanged();
		}
	}

}
