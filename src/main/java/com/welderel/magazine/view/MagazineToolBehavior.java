/*
 * Slides the tool bar down by its own height when the content scrolls down, and back in when it
 * scrolls up or reaches the end. Each time the CBNScrollView it depends on changes, the behavior
 * sets a scroll listener on it. Movement uses 500 ms translationY animations between 0 and the
 * bar's height, and mLastDy records whether the bar is hidden.
 */
package com.welderel.magazine.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import androidx.annotation.RequiresApi;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import com.welderel.commom.view.CBNScrollView;
import com.welderel.commom.view.ScrollViewListener;
import com.welderel.magazine.R;

public class MagazineToolBehavior extends CoordinatorLayout.Behavior {

    private float mOriginY;
    /**
     * Positive while the bar is hidden, zero or negative while it is shown; this keeps a hide or
     * show animation from repeating.
     */
    private int mLastDy = 0;

    public MagazineToolBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency.getId() == R.id.scrollview;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public boolean onDependentViewChanged(final CoordinatorLayout parent, final View child, View dependency) {
        final CBNScrollView scrollView = (CBNScrollView) dependency;
        mOriginY = child.getTranslationY();
        // Captured when the listener is set; the slide distance uses this height.
        final int childHeight = child.getHeight();
        scrollView.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                View view = scrollView.getChildAt(0);
                // Scroll events at the very top are ignored.
                if (scrollView.getScrollY() != 0) {
                    int dy = y - oldy;
                    // At the bottom of the content a hidden bar slides in, from childHeight down
                    // to 0.
                    if (view.getMeasuredHeight() <= scrollView.getScrollY() + scrollView.getHeight()) {
                        if (mLastDy > 0) {
                            ObjectAnimator anim = ObjectAnimator.ofFloat(child, "translationY", new float[]{childHeight, 0});
                            anim.setDuration(500);
                            anim.start();
                        }
                        // min(dy, 0) always stores a value of 0 or less, which marks the bar as
                        // shown; for example, dy = 20 stores 0.
                        mLastDy = Math.min(dy, 0);
                    } else if (dy > 10 && mLastDy <= 0) {//向上滑动
                        mLastDy = dy;
                        ObjectAnimator anim = ObjectAnimator.ofFloat(child, "translationY", new float[]{0, childHeight + 0});
                        anim.setDuration(500);
                        anim.start();
                    } else if (dy < -10 && mLastDy > 0) {//向下滑动
                        mLastDy = dy;
                        ObjectAnimator anim = ObjectAnimator.ofFloat(child, "translationY", new float[]{childHeight, 0});
                        anim.setDuration(500);
                        anim.start();
                    }
                }
            }
        });
        return true;
    }
}
