/*
 * Image view whose height is forced to 5/4 of the width from the parent; a 400px width yields an
 * exact 500px height.
 */
package com.welderel.commom.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 高:宽为5:4的ImageView
 */

public class FiveFourImageView extends ImageView {

    public FiveFourImageView(Context context) {
        super(context);
    }

    public FiveFourImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FiveFourImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer division truncates: width 401 gives 2005/4 = 501. The parent's height spec is
        // ignored.
        int fiveFourHeight = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) * 5 / 4, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, fiveFourHeight);
    }
}
