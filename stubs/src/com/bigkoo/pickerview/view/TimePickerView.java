// Stand-in for Android-PickerView (not on Maven Central): only the members this app calls. Shows the set
// date (today by default, kept inside the range); submit reports it.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final Calendar start, end;
    private final TextView dateView;
    private Calendar date = Calendar.getInstance();

    public TimePickerView(Context context, ViewGroup decorView, String title, int cancelColor, int submitColor,
                          Calendar start, Calendar end, OnTimeSelectListener listener) {
        super(context, decorView, title, cancelColor, submitColor);
        this.listener = listener;
        this.start = start;
        this.end = end;
        dateView = text(context, "", 0xFF000000);
        content.addView(dateView);
        setDate(date);
    }

    public void setDate(Calendar calendar) {
        date = (Calendar) calendar.clone();
        if (start != null && date.before(start)) date = (Calendar) start.clone();
        if (end != null && date.after(end)) date = (Calendar) end.clone();
        dateView.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date.getTime()));
    }

    @Override
    protected void onSubmit(View v) {
        if (listener != null) listener.onTimeSelect(date.getTime(), v);
    }
}
