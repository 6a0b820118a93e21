package com.welderel.commom.base;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;

/**
 * Base of the old screens with text input: a touch outside the focused EditText hides the soft
 * keyboard, and subclasses hear when the keyboard is shown or hidden.
 */
public class BaseEditTextActivity extends BaseActivity {
    private boolean keyboardShown;

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        final View root = getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            boolean shown = root.getHeight() - visible.bottom > root.getHeight() / 4;
            if (shown != keyboardShown) {
                keyboardShown = shown;
                if (shown) onKeyBoardShown();
                else onKeyBoardHidden();
            }
        });
    }

    protected void onKeyBoardShown() {
    }

    protected void onKeyBoardHidden() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                int[] location = new int[2];
                v.getLocationInWindow(location);
                boolean inside = ev.getX() > location[0] && ev.getX() < location[0] + v.getWidth()
                        && ev.getY() > location[1] && ev.getY() < location[1] + v.getHeight();
                if (!inside) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null) imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
