/*
 * Shows a list of strings as a vertical ticker. setData copies and pads the strings, then
 * createView rebuilds the ViewFlipper's pages with three lines each and starts flipping every
 * three seconds using up-in and up-out animations. Each call to setData throws away the previous
 * pages.
 */
package com.welderel.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.welderel.R;
import com.welderel.commot.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class VerticalScrolledListview extends ViewFlipper {

    private List<String> mData = null;

    public VerticalScrolledListview(Context context) {
        super(context);
        init();
    }

    public VerticalScrolledListview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setInAnimation(getContext(), R.anim.anim_up_in);
        setOutAnimation(getContext(), R.anim.anim_up_out);
        // Auto start is off, so flipping begins only when createView calls startFlipping after
        // building pages.
        setAutoStart(false);
        setFlipInterval(3000);
    }

    public void setData(List<String> data) {
        // The copy keeps later changes to the caller's list from affecting the pages.
        mData = data == null ? null : new ArrayList<>(data);
        if (data != null) {
            int size = data.size();

            // A size that is not a multiple of 3 is tripled so every page gets three lines. Four
            // items a, b, c, d become twelve, giving pages abc, dab, cda and bcd. Empty or null
            // data is left as it is.
            if (size > 0 && size % 3 != 0) {
                mData.addAll(data);
                mData.addAll(data);
            }
        }
        createView();
    }

    private void createView() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View v = getChildAt(i);
            v.setAlpha(0f);
        }
        removeAllViews();
        // Stopping first leaves the flipper idle when the data is empty and no pages are built.
        stopFlipping();

        if (CollectionUtils.isEmpty(mData)) {
            return;
        }
        int len = mData.size();
        int div = len / 3;

        // Each page is a RelativeLayout whose three lines are the items at 3*row, 3*row+1 and
        // 3*row+2.
        for (int row = 0; row < div; row++) {
            int key = row * 3;
            String data1 = mData.get(key);
            String data2 = mData.get(key + 1);
            String data3 = mData.get(key + 2);
            RelativeLayout ll = new RelativeLayout(getContext());
            ll.addView(addTextView(0, data1));

            ll.addView(addTextView(1, data2));
            ll.addView(addTextView(2, data3));
            addView(ll);
        }

        int mod = len % 3;
        if (mod == 1) {
            int key = div * 3;
            int key2 = len >= 2 ? 1 : 0;
            String data1 = mData.get(key);
            String data2 = mData.get(0);
            String data3 = mData.get(key2);
            RelativeLayout ll = new RelativeLayout(getContext());
            ll.addView(addTextView(0, data1));

            ll.addView(addTextView(1, data2));
            ll.addView(addTextView(2, data3));
            addView(ll);
        } else if (mod == 2) {
            int key = div * 3;
            String data1 = mData.get(key);
            String data2 = mData.get(key + 1);
            String data3 = mData.get(0);
            RelativeLayout ll = new RelativeLayout(getContext());
            ll.addView(addTextView(0, data1));
            ll.addView(addTextView(1, data2));
            ll.addView(addTextView(2, data3));
            addView(ll);

        }
        startFlipping();
    }

    /**
     * Builds one ticker line: single line, 14sp, cut with an ellipsis at the end. Position 0
     * places it at the top of its page, 1 at the vertical centre, and any other value at the
     * bottom.
     */
    private TextView addTextView(int position, String data) {
        TextView textView = new TextView(getContext());
        textView.setText(data);
        textView.setGravity(Gravity.START);
        textView.setTextColor(getResources().getColor(R.color.color_txt_home_data));
        textView.setTextSize(14);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (position == 0){
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }else if (position == 1){
            params.addRule(RelativeLayout.CENTER_VERTICAL);
        }else {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        textView.setLayoutParams(params);
        return textView;
    }
}
