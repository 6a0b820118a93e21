package com.welderel.widget.imagewatcher.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.welderel.widget.imagewatcher.ImageWatcherHelper;

/**
 * Layer drawn over the picture viewer with a close button in the top left corner. The button
 * dims while the pictures are being swiped.
 */
public class DecorationLayout extends FrameLayout implements ViewPager.OnPageChangeListener {
    private final TextView close;
    private ImageWatcherHelper helper;

    public DecorationLayout(Context context) {
        this(context, null);
    }

    public DecorationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        close = new TextView(context);
        close.setText("\u2715");
        close.setTextSize(20);
        close.setTextColor(0xFFFFFFFF);
        int pad = (int) (12 * density);
        close.setPadding(pad, pad, pad, pad);
        close.setOnClickListener(v -> {
            if (helper != null) {
                helper.dismiss();
            }
        });
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    public void attachImageWatcher(ImageWatcherHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        close.setAlpha(state == ViewPager.SCROLL_STATE_IDLE ? 1f : 0.3f);
    }
}
