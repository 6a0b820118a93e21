/*
 * Shows a bitmap full screen in a ZdpImageView and closes when the surrounding layout is tapped.
 * After the first layout pass it measures the status bar from the window's visible frame and gives
 * the image view the remaining screen size. ReadBitmapById is a separate static helper that
 * decodes a raw resource.
 */
package com.welderel.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import com.welderel.R;
import com.welderel.util.Util;
import com.welderel.view.ZdpImageView;
import com.zdp.aseo.content.AseoZdpAseo;

import java.io.IOException;
import java.io.InputStream;

public class ScalePopup extends PopupWindow {

	private View view;

	private int state_height;
	private ViewTreeObserver viewTreeObserver;
	private ZdpImageView dragImageView;
	private Activity activity;
	private int window_width;
	private int window_height;

	public ScalePopup(final Activity activity, View parent, Bitmap bmp) {
		this.view = View.inflate(activity, R.layout.weekly_popup_scale, null);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(this.view);
		showAtLocation(parent, Gravity.CENTER, 0, 0);
		update();

		this.activity=activity;

		// 设置屏幕缩放相关参数
		AseoZdpAseo.init(activity, AseoZdpAseo.SCREEN_TYPE);

		//得到屏幕宽高
		window_width = Util.getWidth(activity);
		// Both sizes come from Util and stay fixed for this popup; only the height is reduced
		// later.
		window_height = Util.getHeight(activity);

		dragImageView = (ZdpImageView) view.findViewById(R.id.weekly_pupup_scale_ziv);
		dragImageView.setImageBitmap(bmp);
		dragImageView.setmActivity(activity);
		view.findViewById(R.id.weekly_pupup_scale_ll).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		viewTreeObserver = dragImageView.getViewTreeObserver();
		viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// A state_height of 0 means the status bar is not yet measured, so the sizes are
				// pushed once; if frame.top is 0, the block runs again on every layout.
				if (state_height == 0) {
					Rect frame = new Rect();
					activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
					state_height = frame.top;
					// With a window of 1080 by 1920 and a frame top of 72, the view gets 1080 by
					// 1848.
					dragImageView.setScreen_H(window_height-state_height);
					dragImageView.setScreen_W(window_width);
				}
			}
		});
	}

	/**
	 * Decodes with RGB_565, which uses two bytes per pixel and no alpha, and closes the resource
	 * stream in finally even if decoding throws; decodeStream returns null for undecodable data.
	 */
	public static Bitmap ReadBitmapById(Context context, int resId) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		InputStream is = context.getResources().openRawResource(resId);
		try {
			return BitmapFactory.decodeStream(is, null, opt);
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				// nothing useful to do if close fails
			}
		}
	}
}
