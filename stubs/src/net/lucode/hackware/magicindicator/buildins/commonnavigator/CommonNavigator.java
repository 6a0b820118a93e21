// Stand-in for the MagicIndicator library (not on Maven Central): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of titles with an indicator behind them. Its views are: HorizontalScrollView, then a
 * FrameLayout holding the indicator layer and the title row. Outside adjust mode the row keeps its
 * natural width and scrolls to keep the current title centred; in adjust mode the titles share
 * the width evenly.
 */
public class CommonNavigator extends FrameLayout {

    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private int leftPadding;
    private int rightPadding;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private final List<Rect> titleBounds = new ArrayList<>();
    // How far each title is selected, from 0 (not at all) to 1 (fully).
    private float[] selection = new float[0];
    private int selectedIndex;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;
    private int scrollPosition;
    private float scrollOffset;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        if (titleContainer != null) {
            build();
        }
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
    }

    public void onAttachToMagicIndicator() {
        build();
    }

    private void build() {
        removeAllViews();
        Context context = getContext();
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setFillViewport(adjustMode);
        FrameLayout content = new FrameLayout(context);
        FrameLayout indicatorContainer = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        titleContainer.setPadding(leftPadding, 0, rightPadding, 0);
        content.addView(indicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        content.addView(titleContainer, new LayoutParams(adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT));
        scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int count = adapter == null ? 0 : adapter.getCount();
        selection = new float[count];
        selectedIndex = Math.max(0, Math.min(selectedIndex, count - 1));
        scrollPosition = selectedIndex;
        scrollOffset = 0;
        if (count > 0) {
            selection[selectedIndex] = 1;
        }
        for (int i = 0; i < count; i++) {
            View title = (View) adapter.getTitleView(context, i);
            titleContainer.addView(title, adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        indicator = adapter == null ? null : adapter.getIndicator(context);
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) {
            return;
        }
        titleBounds.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View title = titleContainer.getChildAt(i);
            titleBounds.add(new Rect(titleContainer.getLeft() + title.getLeft(), title.getTop(),
                    titleContainer.getLeft() + title.getRight(), title.getBottom()));
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(titleBounds);
            indicator.onPageScrolled(scrollPosition, scrollOffset, 0);
        }
        scrollToTitles(scrollPosition, scrollOffset);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = selection.length;
        if (count == 0) {
            return;
        }
        boolean leftToRight = position + positionOffset >= scrollPosition + scrollOffset;
        for (int i = 0; i < count; i++) {
            float amount = i == position ? 1 - positionOffset : i == position + 1 ? positionOffset : 0;
            setSelection(i, amount, leftToRight);
        }
        scrollPosition = position;
        scrollOffset = positionOffset;
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        scrollToTitles(position, positionOffset);
    }

    public void onPageSelected(int position) {
        int count = selection.length;
        if (position < 0 || position >= count) {
            return;
        }
        int previous = selectedIndex;
        selectedIndex = position;
        if (previous != position && previous < count) {
            title(previous).onDeselected(previous, count);
        }
        title(position).onSelected(position, count);
        // A jump without scrolling (setCurrentItem without animation) settles the titles here.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            onPageScrolled(position, 0, 0);
        }
    }

    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (state == ViewPager.SCROLL_STATE_IDLE && selectedIndex < selection.length) {
            onPageScrolled(selectedIndex, 0, 0);
        }
    }

    private IPagerTitleView title(int index) {
        return (IPagerTitleView) titleContainer.getChildAt(index);
    }

    private void setSelection(int index, float amount, boolean leftToRight) {
        float old = selection[index];
        if (old == amount) {
            return;
        }
        selection[index] = amount;
        if (amount > old) {
            title(index).onEnter(index, selection.length, amount, leftToRight);
        } else {
            title(index).onLeave(index, selection.length, 1 - amount, leftToRight);
        }
    }

    private void scrollToTitles(int position, float offset) {
        if (adjustMode || scrollView == null || titleBounds.isEmpty()) {
            return;
        }
        int last = titleBounds.size() - 1;
        float from = titleBounds.get(Math.max(0, Math.min(position, last))).exactCenterX();
        float to = titleBounds.get(Math.max(0, Math.min(position + 1, last))).exactCenterX();
        View content = scrollView.getChildAt(0);
        float center = content.getLeft() + from + (to - from) * offset;
        scrollView.scrollTo((int) (center - scrollView.getWidth() / 2f), 0);
    }
}
