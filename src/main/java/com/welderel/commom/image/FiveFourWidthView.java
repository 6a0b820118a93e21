/*
 * Image view whose height is forced to 4/5 of the parent-given width, keeping width:height at 5:4;
 * a 500px width yields 400px.
 */
package com.welderel.commom.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 宽:高为5:4的图片
 */

public class FiveFourWidthView extends ImageView {

    public FiveFourWidthView(Context context) {
        super(context);
    }

    public FiveFourWidthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FiveFourWidthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Multiplying before dividing keeps precision: width 333 gives 1332/5 = 266 after
        // truncation. heightMeasureSpec is ignored.
        int fiveFourHeight = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) * 4 / 5, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, fiveFourHeight);
    }
}
