package com.welderel.commom.bottom;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab of the bottom bar: an icon (a state-list drawable that follows the selection) over
 * its label.
 */
public class BottomBarTab extends LinearLayout {
    private final ImageView imageView;
    private final TextView textView;

    public BottomBarTab(Context context, int drawable, String text) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(size, size));
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        textView.setTextColor(Color.DKGRAY);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setDrawableAndText(drawable, text);
    }

    public void setDrawableAndText(int drawable, String text) {
        imageView.setImageResource(drawable);
        textView.setText(text);
    }

    public TextView getTextView() {
        return textView;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        textView.setTextColor(selected ? Color.BLACK : Color.DKGRAY);
    }
}
