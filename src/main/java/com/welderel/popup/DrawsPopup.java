/*
 * Shows a full-screen pager of article images with a caption, the article title and an "n of
 * total" counter. The constructor displays the window, inflates one page per ArticleDrawItem into
 * drawViews, fills the first page, and wires up the adapter and the page listener. Each later page
 * is filled only when it is selected. drawViews and drawsImgList are parallel lists read by the
 * same index, and the img and tv_ fields are repointed to whichever page was filled last.
 */
package com.welderel.popup;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welderel.R;
import com.welderel.bean.ArticleDrawItem;
import com.welderel.util.Util;
import com.welderel.view.smart.SmartImageView;

import java.util.LinkedList;
import java.util.List;

public class DrawsPopup extends PopupWindow {

	private View view;
	private TextView tv_title;
	private TextView tv_txt;
	private TextView tv_num1;
	private TextView tv_num2;
	private SmartImageView img;
	private String title;
	private Activity activity;
	private String issueId;

	private MyAdapter vp_adapter;
	private List<View> drawViews;

	private ViewPager viewPager;
	private List<ArticleDrawItem> drawsImgList;

	/**
	 * drawsImgList must hold at least one item, since page 0 is read without a size check, and
	 * each item's width and height must be integer strings.
	 */
	public DrawsPopup(final Activity activity, View parent, List<ArticleDrawItem> drawsImgList, String issueId, String title) {
		this.activity=activity;
		this.title=title;
		this.issueId=issueId;
		this.view = View.inflate(activity, R.layout.weekly_popup_draw, null);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(this.view);
		showAtLocation(parent, Gravity.CENTER, 0, 0);
		update();

		this.drawsImgList=drawsImgList;
		LayoutInflater li = activity.getLayoutInflater();
		drawViews = new LinkedList<View>();
		// One page per image is inflated up front and kept for the popup's life; the adapter only
		// attaches and detaches these views.
		for (int i = 0; i < drawsImgList.size(); i++) {
			View view=li.inflate(R.layout.weekly_popup_draws_imgs, null);
			drawViews.add(view);
		}

		img = (SmartImageView) drawViews.get(0).findViewById(R.id.cbn_draws_imgs_img);
		ViewGroup.LayoutParams pImg = img.getLayoutParams();
		// Scales the image to the screen width while keeping its aspect ratio, using integer
		// division: a screen width of 1080 with item width 600 and height 400 gives 1080*400/600 =
		// 720. A width of "0" throws ArithmeticException.
		pImg.height=Util.getWidth(activity)*Integer.parseInt(drawsImgList.get(0).getHeight())/Integer.parseInt(drawsImgList.get(0).getWidth());
		img.setLayoutParams(pImg);
		img.setImageUrl(drawsImgList.get(0).getImage_url(), true);
		tv_txt = (TextView) drawViews.get(0).findViewById(R.id.cbn_draws_imgs_content);
		String content = drawsImgList.get(0).getImage_title();
		tv_txt.setText(content);
		tv_title=(TextView) drawViews.get(0).findViewById(R.id.cbn_draws_imgs_title);
		tv_title.setText(title);
		tv_num1 = (TextView) drawViews.get(0).findViewById(R.id.cbn_draws_imgs_num1);
		tv_num2 = (TextView) drawViews.get(0).findViewById(R.id.cbn_draws_imgs_num2);
		// The counter is one-based, so page 0 shows "1" out of the list size.
		tv_num1.setText("1");
		tv_num2.setText(drawsImgList.size()+"");

		// Here view is the popup's root field again, not the page inflated in the loop, so the
		// back control belongs to the outer layout.
		view.findViewById(R.id.cbn_draws_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		vp_adapter = new MyAdapter(drawViews);
		viewPager = (ViewPager) view.findViewById(R.id.cbn_draws_detail_vp);
		viewPager.setAdapter(vp_adapter);
		vp_adapter.notifyDataSetChanged();
		viewPager.setOnPageChangeListener(new MyPageChangeListener());
	}

	/**
	 * ViewPager的监听器 当ViewPager中页面的状态发生改变时调用
	 *
	 */
	private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

		/**
		 * This method will be invoked when a new page becomes selected.
		 * position: Position index of the new selected page.
		 */
		@Override
		public void onPageSelected(int position) {

			// Guards against a null or empty list; position indexes both lists at once, so they
			// must stay the same length.
			if (drawsImgList != null && drawsImgList.size() > 0) {
				viewPager.setCurrentItem(position);
				// Repeats the page-0 setup for the newly selected page, so a page's image starts
				// loading only once that page is first shown.
				img = (SmartImageView) drawViews.get(position).findViewById(R.id.cbn_draws_imgs_img);
				ViewGroup.LayoutParams pImg = img.getLayoutParams();
				pImg.height=Util.getWidth(activity)*Integer.parseInt(drawsImgList.get(position).getHeight())/Integer.parseInt(drawsImgList.get(position).getWidth());
				img.setLayoutParams(pImg);
				img.setImageUrl(drawsImgList.get(position).getImage_url(), true);

				tv_txt = (TextView) drawViews.get(position).findViewById(R.id.cbn_draws_imgs_content);
				String content = drawsImgList.get(position).getImage_title();
				tv_txt.setText(content);
				tv_title=(TextView) drawViews.get(position).findViewById(R.id.cbn_draws_imgs_title);
				tv_title.setText(title);
				tv_num1 = (TextView) drawViews.get(position).findViewById(R.id.cbn_draws_imgs_num1);
				tv_num2 = (TextView) drawViews.get(position).findViewById(R.id.cbn_draws_imgs_num2);
				// Converts the position to the one-based counter; position 2 shows "3".
				tv_num1.setText((position+1)+"");
				tv_num2.setText(drawsImgList.size()+"");
			}
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	}

	/**
	 * ViewPager的适配器
	 *
	 */
	private class MyAdapter extends PagerAdapter {
		/**
		 * This is the same list the popup built, and position indexes it directly.
		 */
		private List<View> views;

		public MyAdapter(List<View> views) {
			this.views = views;
		}

		/**
		 * 初始化一个由container提供的position位置的页面.
		 * 返回一个将页面显示在ViewContainer中position位置的对象。
		 */
		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(views.get(position));
			// The page view itself serves as the key object, which is why isViewFromObject
			// compares identity.
			return views.get(position);
		}

		/**
		 * 设置页面的总量
		 * 返回一个表示ViewPager显示总体的数据。
		 */
		@Override
		public int getCount() {
			return views.size();
		}

		/**
		 * 删除一个由container提供的position位置的页面
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(views.get(position));
		}

		/**
		 * 判断view是否和Object相关
		 */
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

}
