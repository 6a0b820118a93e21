/*
 * An ImageView kept square by measuring its height against the width's constraints, which then
 * logs its suggested minimum size.
 */
package com.welderel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

public class SubscribeImageView extends ImageView {
    public SubscribeImageView(Context context) {
        super(context);
    }

    public SubscribeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubscribeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing widthMeasureSpec twice means the height spec is ignored: with an exact width of
        // 200px, ImageView is given the same exact 200px for height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec); // 宽高相等
        int minimumWidth = getSuggestedMinimumWidth();
        int minimumHeight = getSuggestedMinimumHeight();
        Log.e("YView", "---minimumWidth = " + minimumWidth);
        Log.e("YView", "---minimumHeight = " + minimumHeight);
    }
}
