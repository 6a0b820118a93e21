/*
 * Lets a page-change listener implement only onPageSelected, with empty scroll and scroll-state
 * callbacks.
 */
package com.welderel.ui.adapter;

import androidx.viewpager.widget.ViewPager;

public abstract class OnPageChangeAdapter implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public abstract void onPageSelected(int position);

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
