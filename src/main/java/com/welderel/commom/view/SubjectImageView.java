package com.welderel.commom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view of fixed proportion 16:9 (height = width × 9 / 16).
 */
public class SubjectImageView extends ImageView {

    public SubjectImageView(Context context) {
        super(context);
    }

    public SubjectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubjectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) * 9 / 16, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, height);
    }
}
