package com.welderel.base.activity.swipeback;

import android.content.Context;
import android.util.AttributeSet;

/** The swipe-back layout under the name the current version's layouts use (swipeback_layout). */
public class SwipeBackLayout extends com.welderel.commom.thirdparty.swipeback.SwipeBackLayout {
    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
