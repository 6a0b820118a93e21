// Stand-in for Android-PickerView (not on Maven Central): only the members this app calls. A picker is
// a plain panel (title, cancel, submit, then its rows) added to the decor view it is given; no wheels.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnDismissListener;

public abstract class BasePickerView {
    protected final LinearLayout content;
    protected final TextView submit;
    private final ViewGroup decorView;
    private OnDismissListener onDismissListener;

    BasePickerView(Context context, ViewGroup decorView, String title, int cancelColor, int submitColor) {
        this.decorView = decorView;
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = text(context, "取消", cancelColor);
        cancel.setOnClickListener(v -> dismiss());
        TextView titleView = text(context, title == null ? "" : title, 0xFF000000);
        titleView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        submit = text(context, "确定", submitColor);
        submit.setOnClickListener(v -> {
            onSubmit(v);
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(titleView);
        bar.addView(submit);
        content.addView(bar);
    }

    static TextView text(Context context, String s, int color) {
        TextView t = new TextView(context);
        t.setText(s);
        t.setTextColor(color);
        t.setPadding(30, 24, 30, 24);
        return t;
    }

    protected abstract void onSubmit(View v);

    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }

    public void show(boolean withAnim) {
        if (content.getParent() == null && decorView != null) decorView.addView(content);
    }

    public boolean isShowing() {
        return content.getParent() != null;
    }

    public void dismiss() {
        if (!isShowing()) return;
        ((ViewGroup) content.getParent()).removeView(content);
        if (onDismissListener != null) onDismissListener.onDismiss(this);
    }

    public <T extends View> T findViewById(int id) {
        return content.findViewById(id);
    }
}
