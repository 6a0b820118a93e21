package com.welderel.app.misc;

import android.view.View;

/** Hears the clicks a popup passes on; the view's id tells which control was clicked. */
public interface OnViewClickListener {
    void onClick(View v);
}
