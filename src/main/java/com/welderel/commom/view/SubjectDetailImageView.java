package com.welderel.commom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view of fixed proportion 4:3 (height = width × 3 / 4).
 */
public class SubjectDetailImageView extends ImageView {

    public SubjectDetailImageView(Context context) {
        super(context);
    }

    public SubjectDetailImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubjectDetailImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) * 3 / 4, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, height);
    }
}
