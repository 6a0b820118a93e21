package com.welderel.commom.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view of fixed proportion 3:4 (height = width × 4 / 3).
 */
public class ThreeFourHeightView extends ImageView {

    public ThreeFourHeightView(Context context) {
        super(context);
    }

    public ThreeFourHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThreeFourHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) * 4 / 3, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, height);
    }
}
