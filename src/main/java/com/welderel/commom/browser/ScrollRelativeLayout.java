/*
 * Watches vertical drags passing through this layout and tells a BrowserBottomListener to hide or
 * show a bottom bar, without consuming any touch. Distance is measured from the latest
 * ACTION_DOWN, and mLastDis remembers the direction of the last callback, so each direction fires
 * once until the drag reverses.
 */
package com.welderel.commom.browser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 监听浏览器滑动的相对布局
 */

public class ScrollRelativeLayout extends RelativeLayout {

    public ScrollRelativeLayout(Context context) {
        super(context);
    }

    public ScrollRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * mDownY is the y of the latest press; mLastDis keeps the distance at the last callback and
     * starts at 0, so the first upward drag can hide.
     */
    private int mDownY, mLastDis;
    private BrowserBottomListener mListener;

    public void setBrowserBottomListener(BrowserBottomListener listener) {
        this.mListener = listener;
    }

    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) ev.getY();
                int dis = moveY - mDownY;
                // Example: a press at y=500 and a move to 480 give dis=-20, past the 10px dead
                // zone, so hide fires once; show then needs dis above +10 while mLastDis is still
                // negative.
                if (dis < -10 && mLastDis >= 0) {
                    mLastDis = dis;
                    if (mListener != null)
                        mListener.hiddenBottom();

                } else if (dis > 10 && mLastDis < 0) {
                    mLastDis = dis;
                    if (mListener != null)
                        mListener.showBottom();

                }
                break;
        }
        // The event is always passed on, so children still receive every touch.
        return super.dispatchTouchEvent(ev);
    }

}
