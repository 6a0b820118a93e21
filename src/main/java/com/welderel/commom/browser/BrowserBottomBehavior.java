/*
 * CoordinatorLayout behavior that ties the bottom bar to the view with id browser, which is cast
 * to ScrollRelativeLayout. Each time that view changes, it installs a listener on it whose show
 * and hide calls slide the bar by its own height over 500 ms through translationY.
 */
package com.welderel.commom.browser;

import android.animation.ObjectAnimator;
import android.content.Context;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import com.welderel.commom.R;

/**
 * 浏览器底部bar的behavior
 *
 */

public class BrowserBottomBehavior extends CoordinatorLayout.Behavior {
    private float mOriginY;
    private int mLastDy = 0;

    public BrowserBottomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency.getId() == R.id.browser;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        ScrollRelativeLayout browser = (ScrollRelativeLayout) dependency;
        // The height is read when the dependency changes. For example, with a height of 120 the
        // hide call animates from 0 to 120, moving the bar fully below its resting place.
        final int childHeight = child.getHeight();
        browser.setBrowserBottomListener(new BrowserBottomListener() {
            @Override
            public void showBottom() {
                ObjectAnimator showBottom = ObjectAnimator.ofFloat(child, "translationY", childHeight, 0);
                showBottom.setDuration(500);
                showBottom.start();
            }

            @Override
            public void hiddenBottom() {
                ObjectAnimator hiddenBottom = ObjectAnimator.ofFloat(child, "translationY", 0, childHeight);
                hiddenBottom.setDuration(500);
                hiddenBottom.start();
            }
        });
        // Returning true tells the coordinator that the child was affected by the change.
        return true;
    }

}
