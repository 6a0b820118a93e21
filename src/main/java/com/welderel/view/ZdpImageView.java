package com.welderel.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/** An image that one finger drags and two fingers zoom, within the screen size it is given. */
public class ZdpImageView extends ImageView {
	private Activity mActivity;
	private int screen_W, screen_H;
	private final Matrix matrix = new Matrix();
	private float lastX, lastY, lastDist;

	public ZdpImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
	}

	public void setmActivity(Activity activity) {
		this.mActivity = activity;
	}

	public void setScreen_W(int w) {
		this.screen_W = w;
	}

	public void setScreen_H(int h) {
		this.screen_H = h;
	}

	private static float dist(MotionEvent e) {
		float dx = e.getX(0) - e.getX(1), dy = e.getY(0) - e.getY(1);
		return (float) Math.sqrt(dx * dx + dy * dy);
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		switch (e.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = e.getX();
			lastY = e.getY();
			return true;
		case MotionEvent.ACTION_POINTER_DOWN:
			lastDist = dist(e);
			return true;
		case MotionEvent.ACTION_POINTER_UP:
			int keep = e.getActionIndex() == 0 ? 1 : 0;
			lastX = e.getX(keep);
			lastY = e.getY(keep);
			return true;
		case MotionEvent.ACTION_MOVE:
			if (e.getPointerCount() > 1 && lastDist > 0) {
				float d = dist(e);
				float s = d / lastDist;
				float[] v = new float[9];
				matrix.getValues(v);
				if (v[Matrix.MSCALE_X] * s >= 0.5f && v[Matrix.MSCALE_X] * s <= 4f) {
					matrix.postScale(s, s, screen_W / 2f, screen_H / 2f);
				}
				lastDist = d;
			} else {
				matrix.postTranslate(e.getX() - lastX, e.getY() - lastY);
				lastX = e.getX();
				lastY = e.getY();
			}
			setImageMatrix(matrix);
			return true;
		}
		return true;
	}
}
