/*
 * Resource lookups shared by both fragment bases, which return 0 or null while the fragment is not
 * added.
 */
package com.welderel.base.fragment;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

public interface IBaseFragment {
    public int getResourceColor(@ColorRes int colorId);

    public String getResourceString(@StringRes int stringId);

    public Drawable getResourceDrawable(int id);
}
