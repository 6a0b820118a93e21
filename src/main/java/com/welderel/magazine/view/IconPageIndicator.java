package com.welderel.magazine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.welderel.commom.thirdparty.IconPagerAdapter;

/**
 * A row of icons, one per page of a pager whose adapter is an IconPagerAdapter; the current
 * page's icon is selected (its selected url, else its icon resource), a tap moves the pager.
 */
public class IconPageIndicator extends HorizontalScrollView {
    private final LinearLayout icons;
    private ViewPager viewPager;

    public IconPageIndicator(Context context) {
        this(context, null);
    }

    public IconPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        icons = new LinearLayout(context);
        icons.setGravity(Gravity.CENTER_VERTICAL);
        addView(icons, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        icons.removeAllViews();
        IconPagerAdapter adapter = (IconPagerAdapter) viewPager.getAdapter();
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getCount(); i++) {
            ImageView icon = new ImageView(getContext());
            final int page = i;
            icon.setOnClickListener(v -> viewPager.setCurrentItem(page));
            icons.addView(icon, new LinearLayout.LayoutParams(size, size));
        }
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        IconPagerAdapter adapter = (IconPagerAdapter) viewPager.getAdapter();
        for (int i = 0; i < icons.getChildCount(); i++) {
            ImageView icon = (ImageView) icons.getChildAt(i);
            String url = i == position ? adapter.getSelectedUrl(i) : adapter.getDefaultUrl(i);
            if (url == null || url.isEmpty()) {
                icon.setImageResource(adapter.getIconResId(i));
            } else {
                Glide.with(icon).load(url).into(icon);
            }
            icon.setSelected(i == position);
        }
    }
}
