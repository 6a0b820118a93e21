package com.welderel.view.smart;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * A source that can produce a bitmap, optionally reading it from cache.
 */
public interface SmartImage {
    public Bitmap getBitmap(Context context,boolean isReadCache);
}
