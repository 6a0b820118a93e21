package com.welderel.commom.bottom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The old version's bottom bar. A tap reports the tab to the listener while the tab still shows
 * its previous selection (so the listener can tell a reselect), then selects it; the selected
 * tab is wider by the selected scale.
 */
public class BottomNavigationBar extends LinearLayout {
    private final List<BottomBarTab> tabs = new ArrayList<>();
    private TabListener listener;
    private float selectedScale = 1f;
    private int current;

    public interface TabListener {
        void onSelected(BottomBarTab tab, int position);

        void getFirstBottomBarTab(List<BottomBarTab> tabs);
    }

    public BottomNavigationBar(Context context) {
        this(context, null);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics()));
    }

    public void setTabWidthSelectedScale(float scale) {
        selectedScale = scale;
    }

    /** Adds a tab; color is the label colour, -1 for the default. */
    public void addTab(int drawable, String text, int color) {
        final BottomBarTab tab = new BottomBarTab(getContext(), drawable, text);
        if (color != -1) tab.getTextView().setTextColor(color);
        final int position = tabs.size();
        tabs.add(tab);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        tab.setOnClickListener(v -> {
            if (listener != null) listener.onSelected(tab, position);
            select(position);
        });
        select(current);
    }

    private void select(int position) {
        current = position;
        for (int i = 0; i < tabs.size(); i++) {
            BottomBarTab t = tabs.get(i);
            t.setSelected(i == position);
            ((LayoutParams) t.getLayoutParams()).weight = i == position ? selectedScale : 1f;
        }
        requestLayout();
    }

    public void setOnTabListener(TabListener listener) {
        this.listener = listener;
        listener.getFirstBottomBarTab(tabs);
    }

    public String getBackText(int position) {
        return tabs.get(position).getTextView().getText().toString();
    }

    public void setBackDrawableAndText(int position, int drawable, String text) {
        tabs.get(position).setDrawableAndText(drawable, text);
    }
}
