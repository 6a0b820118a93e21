package com.welderel.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that rules a thin line under every line of text, like lined paper.
 */
public class UnderlinedTextView extends AppCompatTextView {
    private final Paint linePaint = new Paint();
    private final Rect lineBounds = new Rect();

    public UnderlinedTextView(Context context) {
        this(context, null);
    }

    public UnderlinedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public UnderlinedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setColor(0xFFE5E5E5);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int gap = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < getLineCount(); i++) {
            int baseline = getLineBounds(i, lineBounds);
            canvas.drawLine(lineBounds.left, baseline + gap, lineBounds.right, baseline + gap, linePaint);
        }
        super.onDraw(canvas);
    }
}
