package com.welderel.magazine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welderel.commom.view.ProgressButton;

/**
 * A magazine's download control: the progress button with the percentage over it.
 */
public class DownloadView extends FrameLayout {
    public final ProgressButton progressButton;
    public final TextView progressNumber;

    public DownloadView(Context context) {
        this(context, null);
    }

    public DownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressButton = new ProgressButton(context);
        addView(progressButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressNumber = new TextView(context);
        addView(progressNumber, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
