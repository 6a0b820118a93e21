package com.welderel.util;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * Swipes on the rows of a list: a tap opens the row, a swipe past a third of the width is a half
 * swipe and past two thirds a full swipe (with the Double type; Single reports only half swipes).
 */
public class ListViewSwipeGesture implements View.OnTouchListener {
	public static final int Single = 1;
	public static final int Double = 2;
	public int SwipeType = Single;

	private final ListView listView;
	private final TouchCallbacks callbacks;
	private float downX, downY;
	private int downPosition = ListView.INVALID_POSITION;

	public abstract static class TouchCallbacks {
		public abstract void FullSwipeListView(int position);

		public abstract void HalfSwipeListView(int position);

		public abstract void LoadDataForScroll(int count);

		public abstract void onDismiss(ListView listView, int[] reverseSortedPositions);

		public abstract void OnClickListView(int position);
	}

	public ListViewSwipeGesture(ListView listView, TouchCallbacks callbacks, Activity activity) {
		this.listView = listView;
		this.callbacks = callbacks;
	}

	@Override
	public boolean onTouch(View v, MotionEvent e) {
		switch (e.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = e.getX();
			downY = e.getY();
			downPosition = listView.pointToPosition((int) downX, (int) downY);
			return false;
		case MotionEvent.ACTION_UP:
			if (downPosition == ListView.INVALID_POSITION || downPosition >= listView.getCount() - listView.getFooterViewsCount()) {
				return false;
			}
			int position = downPosition - listView.getHeaderViewsCount();
			downPosition = ListView.INVALID_POSITION;
			float dx = Math.abs(e.getX() - downX), dy = Math.abs(e.getY() - downY);
			int width = Math.max(1, listView.getWidth());
			if (dx > width * 2 / 3f && dx > dy && SwipeType == Double) {
				callbacks.FullSwipeListView(position);
			} else if (dx > width / 3f && dx > dy) {
				callbacks.HalfSwipeListView(position);
			} else if (dx < 10 && dy < 10) {
				callbacks.OnClickListView(position);
			} else {
				return false;
			}
			return true;
		}
		return false;
	}
}
