// Stand-in for Android-PickerView (not on Maven Central): only the members this app calls. The options
// are rows; tapping one selects it, submit reports the selected index.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final int centerColor;
    private int selected;

    public OptionsPickerView(Context context, ViewGroup decorView, String title, int cancelColor, int submitColor, int centerColor,
                             OnOptionsSelectListener listener) {
        super(context, decorView, title, cancelColor, submitColor);
        this.listener = listener;
        this.centerColor = centerColor;
    }

    public void setPicker(List<T> items) {
        while (content.getChildCount() > 1) content.removeViewAt(1);
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            TextView row = text(content.getContext(), String.valueOf(items.get(i)), 0xFF999999);
            row.setOnClickListener(v -> setSelectOptions(index));
            content.addView(row);
        }
        setSelectOptions(selected);
    }

    public void setSelectOptions(int option) {
        selected = option;
        for (int i = 1; i < content.getChildCount(); i++) {
            ((TextView) content.getChildAt(i)).setTextColor(i - 1 == option ? centerColor : 0xFF999999);
        }
    }

    @Override
    protected void onSubmit(View v) {
        if (listener != null) listener.onOptionsSelect(selected, 0, 0, v);
    }
}
