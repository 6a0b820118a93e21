/*
 * Holds one tile cut by ShearBitmap.split and its row-major position.
 */
package com.welderel.homepage.rvanimation;

import android.graphics.Bitmap;

public class ImageBlock {
    public int index = 0; // 小块bitmap索引
    public Bitmap bitmap = null; // 小块bitmap
}
