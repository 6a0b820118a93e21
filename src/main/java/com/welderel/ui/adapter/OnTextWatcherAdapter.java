package com.welderel.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Only onTextChanged(CharSequence, int) must be implemented; it gets the text and its current
 * length, so 0 means the field was cleared. The other callbacks do nothing.
 */
public abstract class OnTextWatcherAdapter implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        onTextChanged(s, s == null ? 0 : s.length());
    }

    public abstract void onTextChanged(CharSequence s, int length);

    @Override
    public void afterTextChanged(Editable s) {
    }
}
