/*
 * Bottom bar of the in-app browser. It inflates the browser_bottom layout into itself and exposes
 * its back, forward and share images as public fields for the activity to wire up. The
 * DefaultBehavior annotation attaches BrowserBottomBehavior when the bar is placed in a
 * CoordinatorLayout.
 */
package com.welderel.commom.browser;

import android.content.Context;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welderel.commom.R;

/**
 * 浏览器底部bar
 *
 */
@CoordinatorLayout.DefaultBehavior(BrowserBottomBehavior.class)
public class BrowserBottomView extends RelativeLayout {
    public ImageView back;
    public ImageView forward;
    public ImageView share;

    public BrowserBottomView(Context context) {
        // Both shorter constructors chain to the three-argument one, so the images are always
        // looked up.
        this(context, null);
    }

    public BrowserBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrowserBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as root attaches the children, so the lookups in initView find
        // them.
        inflate(context, R.layout.browser_bottom, this);
        initView();
    }

    private void initView() {
        back = (ImageView) findViewById(R.id.browser_back);
        forward = (ImageView) findViewById(R.id.browser_forward);
        share = (ImageView) findViewById(R.id.browser_share);
    }


}
