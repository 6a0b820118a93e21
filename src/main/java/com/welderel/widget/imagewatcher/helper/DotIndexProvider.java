package com.welderel.widget.imagewatcher.helper;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.welderel.widget.imagewatcher.ImageWatcher;

import java.util.List;

/**
 * Page index of the picture viewer: a row of dots at the bottom, the current one white, the rest
 * grey. Hidden for a single picture.
 */
public class DotIndexProvider implements ImageWatcher.IndexProvider {
    private LinearLayout dots;

    @Override
    public View initialView(Context context) {
        dots = new LinearLayout(context);
        dots.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(context, 24);
        dots.setLayoutParams(lp);
        return dots;
    }

    @Override
    public void onPageChanged(ImageWatcher imageWatcher, int position, List<Uri> dataList) {
        Context context = dots.getContext();
        int count = dataList.size() > 1 ? dataList.size() : 0;
        if (dots.getChildCount() != count) {
            dots.removeAllViews();
            int size = dp(context, 6);
            for (int i = 0; i < count; i++) {
                View dot = new View(context);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
                lp.leftMargin = lp.rightMargin = size / 2;
                dots.addView(dot, lp);
            }
        }
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == position ? 0xFFFFFFFF : 0xFF777777);
            dots.getChildAt(i).setBackground(circle);
        }
    }

    private static int dp(Context context, float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
