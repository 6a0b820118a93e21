/*
 * TextView that ignores its own text and draws a fixed label inside a white pill, with a small
 * icon after it. onDraw fills a rectangle of the measured size with corner radius half the height
 * and measures the label at 12 sp. It then centers the label and icon horizontally as a pair and
 * centers both vertically.
 */
package com.welderel.commom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.welderel.commom.R;

import timber.log.Timber;

public class RoundTextView extends TextView {

    public RoundTextView(Context context) {
        super(context);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * super.onDraw is not called, so text set through setText is never drawn.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onDraw(Canvas canvas) {
        String text = "内容有更新";
        Paint paint =  new Paint();
        //Draw the rectangle
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        Timber.i("dev padding:"+getPaddingLeft());
        RectF rect = new RectF(0,0,width,height);

        Rect bounds = new Rect();

        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));

        paint.getTextBounds(text,0,text.length(),bounds);

        canvas.drawRoundRect(rect, height / 2, height / 2, paint);

        //Draw the text
        paint.setColor(getResources().getColor(R.color.colorPrimary));
        paint.setTextAlign(Paint.Align.LEFT);

        Drawable drawable = getResources().getDrawable(R.drawable.magazine_update);

        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        // Baseline that centers the glyphs vertically. With top 0, bottom 40 and font metrics top
        // -11 and bottom 3, centerY is (40 - 3 + 11) / 2 = 24.
        int centerY = (int) (rect.top + rect.bottom - fmi.bottom - fmi.top) / 2;

        // Shifts left by half the icon width so the label and icon together sit centered, e.g.
        // width 200, label 60 and icon 20 give x = 100 - 30 - 10 = 60.
        int x = width / 2 - bounds.width() / 2 -drawable.getIntrinsicWidth()/2;
        canvas.drawText(text,x,centerY, paint);

        // The icon starts 1 dp after the label and is centered on half the view's height at its
        // intrinsic size.
        int left = x + bounds.width() + (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());

        drawable.setBounds(left,height/2 - drawable.getIntrinsicHeight()/2,left + drawable.getIntrinsicWidth(),(height/2 - drawable.getIntrinsicHeight()/2)+drawable.getIntrinsicHeight());

        drawable.draw(canvas);
    }
}
