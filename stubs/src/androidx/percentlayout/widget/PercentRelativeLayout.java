// Stand-in for androidx.percentlayout:percentlayout (not on Maven Central): only what this app uses.
// Reads app:layout_widthPercent / app:layout_heightPercent (fractions such as "50%") through the
// declare-styleable PercentLayout_Layout in res/values/attrs.xml; aapt makes androidx.percentlayout.R
// (extra package).
package androidx.percentlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {

    public PercentRelativeLayout(Context context) {
        super(context);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public RelativeLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected RelativeLayout.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLayoutParams() instanceof LayoutParams) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                if (lp.widthPercent >= 0) {
                    lp.width = Math.round(width * lp.widthPercent);
                }
                if (lp.heightPercent >= 0) {
                    lp.height = Math.round(height * lp.heightPercent);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public static class LayoutParams extends RelativeLayout.LayoutParams {
        public float widthPercent = -1f;
        public float heightPercent = -1f;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            TypedArray a = c.obtainStyledAttributes(attrs, androidx.percentlayout.R.styleable.PercentLayout_Layout);
            widthPercent = a.getFraction(
                    androidx.percentlayout.R.styleable.PercentLayout_Layout_layout_widthPercent, 1, 1, -1f);
            heightPercent = a.getFraction(
                    androidx.percentlayout.R.styleable.PercentLayout_Layout_layout_heightPercent, 1, 1, -1f);
            a.recycle();
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
