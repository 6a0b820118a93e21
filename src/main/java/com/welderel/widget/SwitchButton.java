package com.welderel.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * On/off switch: a rounded track (blue when on, grey when off) with a white thumb. A tap toggles
 * it; every change of state, by tap or setChecked, is reported to the listener. With the effect
 * enabled the thumb slides, otherwise it jumps.
 */
public class SwitchButton extends View implements Checkable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean checked;
    private boolean enableEffect = true;
    private float thumbPos;
    private ValueAnimator animator;
    private OnCheckedChangeListener listener;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setOnClickListener(v -> toggle());
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public void setEnableEffect(boolean enableEffect) {
        this.enableEffect = enableEffect;
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        moveThumb();
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    private void moveThumb() {
        float target = checked ? 1f : 0f;
        if (animator != null) {
            animator.cancel();
        }
        if (!enableEffect || !isAttachedToWindow()) {
            thumbPos = target;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(thumbPos, target).setDuration(200);
        animator.addUpdateListener(a -> {
            thumbPos = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track keeps its proportions and sits at the end of a wider view.
        float h = Math.min(getHeight() - getPaddingTop() - getPaddingBottom(), (getWidth() - getPaddingLeft() - getPaddingRight()) / 1.7f);
        float w = h * 1.7f;
        float right = getWidth() - getPaddingRight();
        float top = (getHeight() - h) / 2;
        track.set(right - w, top, right, top + h);
        paint.setColor(checked ? 0xFF0091FF : 0xFFDDDDDD);
        canvas.drawRoundRect(track, h / 2, h / 2, paint);
        float inset = h * 0.08f;
        float r = h / 2 - inset;
        float cx = track.left + h / 2 + (w - h) * thumbPos;
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(cx, track.centerY(), r, paint);
    }
}
