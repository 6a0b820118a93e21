/*
 * TextView that collapses long text to its first four laid-out lines with a trailing clickable
 * expand link, and shows the full text when the link is tapped. setContentText sets the plain
 * text, then a global layout listener reads the resulting line breaks and replaces the text with
 * the truncated span version. isShowAll and collapsedMaxLines carry state between calls, so new
 * content set after an expand restores the earlier max lines before collapsing again.
 */
package com.welderel.commom.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * @abstruct 支持“...展开全部”文本
 */
public class ReadMoreTextView extends TextView {

    /**
     * Created on the thread that constructs the view, so the expand runnable runs there.
     */
    private Handler handler = new Handler();

    /**
     * Number of lines kept when collapsing; text with this many lines or fewer is left whole.
     */
    private int showLines = 4;

    private boolean isShowAll = false;

    /**
     * Remembers the max-lines limit in force before an expand, so the next setContentText can
     * restore it.
     */
    private int collapsedMaxLines = Integer.MAX_VALUE;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public ReadMoreTextView(Context context) {
        super(context);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setContentText(final String text) {
        // Removing the previous listener keeps its closure over the old text from rewriting the
        // new content.
        if (layoutListener != null) {
            this.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
        }
        // After an expand the view shows unlimited lines, so the saved limit is restored to make
        // new text collapse the same way. Otherwise the current limit is saved for later.
        if (isShowAll) {
            isShowAll = false;
            setMaxLines(collapsedMaxLines);
        } else {
            collapsedMaxLines = getMaxLines();
        }
        setText(text);
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Layout layout = ReadMoreTextView.this.getLayout();
                // The listener fires on every layout pass. With no layout yet it waits for the
                // next pass, and once expanded it leaves the full text alone.
                if (layout == null) {
                    return;
                }
                if (isShowAll){
                    return;
                }
                int line = layout.getLineCount();
                if (line > showLines) {
                    StringBuilder result = new StringBuilder();
                    // Joins the source text of the first four lines using the layout's character
                    // offsets, which index into text because the plain string was set just before.
                    for (int i = 0; i < showLines; i++) {
                        int start = layout.getLineStart(i);
                        int end = layout.getLineEnd(i);
                        result.append(text.substring(start, end));
                    }
                    // The last four characters are swapped for the ellipsis and the link text,
                    // e.g. a 120-character prefix becomes 116 characters plus the 8-character
                    // suffix, 124 in all.
                    result.delete(result.length() - 4, result.length()).append("... ").append("展开全部");
                    SpannableString string = new SpannableString(result);
                    // The span runs from length minus 4 to the end, so only the four link
                    // characters are clickable and greyed, not the ellipsis.
                    string.setSpan(new ClickableSpan() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            // The expand waits 200 ms, then sets isShowAll so later layout passes
                            // skip collapsing, lifts the line limit and restores the full text.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    isShowAll = true;
                                    ReadMoreTextView.this.setMaxLines(Integer.MAX_VALUE);
                                    ReadMoreTextView.this.setText(text);
                                }
                            }, 200);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(Color.parseColor("#9b9b9b"));
                            ds.setUnderlineText(false);
                        }
                    }, result.length() - 4, result.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    ReadMoreTextView.this.setText(string);
                    // LinkMovementMethod is needed for the ClickableSpan to receive taps.
                    ReadMoreTextView.this.setMovementMethod(LinkMovementMethod.getInstance());
                }

            }
        };
        this.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }
}
