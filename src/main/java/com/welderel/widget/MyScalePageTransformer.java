/*
 * Squashes banner pages vertically as they move off centre. Visible pages get height 1 -
 * |position|, never below 0.5, so 0.3 gives 0.7 and 0.8 gives 0.5; invisible pages stay at 0.5.
 */
package com.welderel.widget;

import android.view.View;

import com.stx.xhb.xbanner.transformers.BasePageTransformer;

public class MyScalePageTransformer extends BasePageTransformer {

    private static final float MIN_SCALE = 0.5f;

    @Override
    public void handleInvisiblePage(View view, float position) {
        view.setScaleY(MIN_SCALE);
    }

    @Override
    public void handleLeftPage(View view, float position) {
        view.setScaleY(Math.max(MIN_SCALE, 1 - Math.abs(position)));
    }

    @Override
    public void handleRightPage(View view, float position) {
        view.setScaleY(Math.max(MIN_SCALE, 1 - Math.abs(position)));
    }
}
