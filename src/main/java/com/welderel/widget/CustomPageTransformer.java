/*
 * Supplies the XBanner BasePageTransformer callbacks that scale and shift banner pages by their
 * offset and log each offset they get. Pages on the left shrink and slide left, pages on the right
 * grow, and invisible pages shrink.
 */
package com.welderel.widget;

import android.util.Log;
import android.view.View;

import com.stx.xhb.xbanner.transformers.BasePageTransformer;

public class CustomPageTransformer extends BasePageTransformer {

    private static final float MIN_SCALE = 0.99f;

    public CustomPageTransformer() {
        Log.d("--------走这不", "CustomPageTransformer: ");
    }

    @Override
    public void handleLeftPage(View page, float positionOffset) {
        Log.d("----", "handleLeftPage: " + positionOffset);
        page.setScaleX(1.0f - positionOffset);
        page.setScaleY(1.0f - positionOffset);
        // With an offset of 0.3, scaleX becomes 0.7 and the page moves left by 0.3 of its width.
        page.setTranslationX(-page.getWidth() * positionOffset);
        // This later setScaleY replaces the one two lines up, so the height ends at max(0.99, 1 -
        // |offset|), e.g. 0.99 for an offset of 0.3.
        page.setScaleY(Math.max(MIN_SCALE, 1 - Math.abs(positionOffset)));
    }

    @Override
    public void handleRightPage(View page, float positionOffset) {
        Log.d("----", "handleRightPage: " + positionOffset);
        page.setScaleX(1.0f + positionOffset);
        page.setScaleY(1.0f + positionOffset);
    }

    @Override
    public void handleInvisiblePage(View page, float positionOffset) {
        Log.d("-------", "handleInvisiblePage: ____" + positionOffset);
        page.setScaleX(1.0f - positionOffset);
        page.setScaleY(1.0f - positionOffset);
    }

    private void handleVisiblePage(View page, float positionOffset) {
        Log.d("------", "handleVisiblePage: -----" + positionOffset);
        page.setScaleX(1.0f + positionOffset);
        page.setScaleY(1.0f + positionOffset);
    }


}
