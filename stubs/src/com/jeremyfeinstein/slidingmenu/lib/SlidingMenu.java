// Stand-in for the SlidingMenu library (not on Maven Central): a layout holding a menu behind the
// content; opening slides the content aside (animated) so the menu shows, a drag from the left
// edge (or anywhere, by touch mode) moves it by hand. Only the members this app calls.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    public static final int LEFT = 0, RIGHT = 1, LEFT_RIGHT = 2;
    public static final int TOUCHMODE_MARGIN = 0, TOUCHMODE_FULLSCREEN = 1, TOUCHMODE_NONE = 2;

    private final FrameLayout behind, above;
    private int mode = LEFT, touchMode = TOUCHMODE_MARGIN, offset, shadowWidth;
    private boolean enabled = true, showing, dragging;
    private float scrollScale = 0.33f, fadeDegree, downX, startTranslation;

    public SlidingMenu(Context context) {
        super(context);
        behind = new FrameLayout(context);
        above = new FrameLayout(context);
        addView(behind, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(above, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        behind.setVisibility(View.INVISIBLE);
    }

    public void setContent(View v) {
        above.removeAllViews();
        above.addView(v, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getContent() {
        return above.getChildAt(0);
    }

    public void setMenu(View v) {
        behind.removeAllViews();
        behind.addView(v, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getMenu() {
        return behind.getChildAt(0);
    }

    public void setMode(int mode) { this.mode = mode; }
    public void setSlidingEnabled(boolean b) { enabled = b; }
    public void setTouchModeAbove(int i) { touchMode = i; }
    public void setShadowWidthRes(int res) { shadowWidth = getResources().getDimensionPixelSize(res); }
    /** The shadow is drawn along the content's edge that faces the menu. */
    public void setShadowDrawable(int res) { shadow = getResources().getDrawable(res, null); }
    private Drawable shadow;
    public void setBehindOffsetRes(int res) { offset = getResources().getDimensionPixelSize(res); requestLayout(); }
    public void setBehindScrollScale(float f) { scrollScale = f; }
    public void setFadeDegree(float f) { fadeDegree = f; }

    /** How far the content moves aside when the menu is open. */
    private int openDistance() {
        int w = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        return Math.max(0, w - offset) * (mode == RIGHT ? -1 : 1);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int menuWidth = Math.max(0, r - l - offset);
        behind.layout(mode == RIGHT ? r - l - menuWidth : 0, 0, mode == RIGHT ? r - l : menuWidth, b - t);
        if (showing && !dragging) above.setTranslationX(openDistance());
    }

    @Override
    protected void dispatchDraw(android.graphics.Canvas c) {
        super.dispatchDraw(c);
        if (shadow != null && shadowWidth > 0 && above.getTranslationX() != 0) {
            int x = (int) above.getTranslationX();
            if (x > 0) shadow.setBounds(x - shadowWidth, 0, x, getHeight());
            else shadow.setBounds(getWidth() + x, 0, getWidth() + x + shadowWidth, getHeight());
            shadow.draw(c);
        }
    }

    public boolean isMenuShowing() { return showing; }

    public void toggle() {
        if (showing) showContent(); else showMenu();
    }

    public void showMenu() { slideTo(true); }

    public void showContent() { slideTo(false); }

    private void slideTo(boolean open) {
        showing = open;
        if (open) behind.setVisibility(View.VISIBLE);
        float target = open ? openDistance() : 0;
        above.animate().cancel();
        above.animate().translationX(target).setDuration(250).withEndAction(() -> {
            if (!showing) behind.setVisibility(View.INVISIBLE);
        }).start();
        follow(target);
    }

    /** The menu moves by its scroll scale and the content dims by the fade degree as it slides. */
    private void follow(float contentX) {
        float d = openDistance();
        float part = d == 0 ? 0 : contentX / d;
        behind.setTranslationX((part - 1) * d * scrollScale);
        behind.setAlpha(1 - fadeDegree * (1 - part));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (!enabled || touchMode == TOUCHMODE_NONE) return false;
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            startTranslation = above.getTranslationX();
            float edge = showing ? Math.abs(openDistance()) : 48 * getResources().getDisplayMetrics().density;
            dragging = showing ? downX >= Math.abs(openDistance()) || touchMode == TOUCHMODE_FULLSCREEN
                    : touchMode == TOUCHMODE_FULLSCREEN || downX <= edge;
            return false;
        }
        return dragging && e.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(e.getX() - downX) > 16;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!dragging) return super.onTouchEvent(e);
        float d = openDistance();
        float x = Math.max(Math.min(startTranslation + e.getX() - downX, Math.max(d, 0)), Math.min(d, 0));
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                behind.setVisibility(View.VISIBLE);
                above.setTranslationX(x);
                follow(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                slideTo(Math.abs(x) > Math.abs(d) / 2);
                return true;
        }
        return true;
    }
}
