/*
 * ViewPager whose width is forced to the screen width minus the subject cover margin on both
 * sides, while height follows the parent's spec.
 */
package com.welderel.commom.view;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;

import com.welderel.commom.R;
import com.welderel.commom.utils.DensityUtils;

public class SubjectViewPage extends ViewPager {
    public SubjectViewPage(Context context) {
        super(context);
    }

    public SubjectViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // EXACTLY makes the pager take this width whatever the parent offers, e.g. a 1080 px
        // screen with a 40 px margin gives 1000.
        int mywidth =
                MeasureSpec.makeMeasureSpec(DensityUtils.getScreenWidth(getContext()) - getContext().getResources().getDimensionPixelSize(R.dimen.subject_cover_margin) * 2,
                        MeasureSpec.EXACTLY);
        super.onMeasure(mywidth, heightMeasureSpec);
    }
}
