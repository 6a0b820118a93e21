package com.welderel.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame that draws a soft rounded shadow behind its content. The shadow sits in a padding of
 * shadowRadius on every side and is shifted down a little; a colour with zero alpha hides it.
 */
public class ShadowLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float shadowRadius;
    private final float cornerRadius;
    private final float offsetY;
    private int mShadowColor = 0x4A0091FF;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        shadowRadius = 8 * density;
        cornerRadius = 22 * density;
        offsetY = 3 * density;
        // BlurMaskFilter is only drawn on a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        int pad = (int) shadowRadius;
        setPadding(pad, pad, pad, pad);
        paint.setMaskFilter(new BlurMaskFilter(shadowRadius, BlurMaskFilter.Blur.NORMAL));
    }

    public void setmShadowColor(int color) {
        mShadowColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if ((mShadowColor >>> 24) == 0) {
            return;
        }
        paint.setColor(mShadowColor);
        rect.set(shadowRadius, shadowRadius + offsetY, getWidth() - shadowRadius, getHeight() - shadowRadius + offsetY);
        float r = Math.min(cornerRadius, rect.height() / 2);
        canvas.drawRoundRect(rect, r, r, paint);
    }
}
