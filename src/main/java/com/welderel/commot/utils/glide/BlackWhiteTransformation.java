/*
 * A Glide bitmap transformation that turns each image gray and then center-crops it to a fixed 380
 * by 460 thumbnail, whatever output size was requested. It has no parameters, so all instances are
 * interchangeable, and equals, hashCode and the disk cache key rest on the class name alone.
 */
package com.welderel.commot.utils.glide;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class BlackWhiteTransformation extends BitmapTransformation{
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return convertToBlackWhite(toTransform);
    }

    private Bitmap convertToBlackWhite(Bitmap bmp) {
        int width = bmp.getWidth(); // 获取位图的宽
        int height = bmp.getHeight(); // 获取位图的高
        int[] pixels = new int[width * height]; // 通过位图的大小创建像素点数组

        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        int alpha = 0xFF << 24;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                // 获得像素的颜色
                int gray = pixels[width * i + j];
                // 颜色转换为灰度
                int red = ((gray & 0x00FF0000) >> 16);
                int green = ((gray & 0x0000FF00) >> 8);
                int blue = (gray & 0x000000FF);
                // Weighted luma: red 200, green 100, blue 50 give 60 + 59 + 5.5 = 124.5, truncated
                // to 124, then copied into all three channels with full alpha.
                gray = (int) ((float) red * 0.3 + (float) green * 0.59 + (float) blue * 0.11);
                gray = alpha | (gray << 16) | (gray << 8) | gray;
                pixels[width * i + j] = gray;
            }
        }
        // RGB_565 has no alpha channel, which matches the fully opaque pixels built above.
        Bitmap newBmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        newBmp.setPixels(pixels, 0, width, 0, 0, width, height);

        int newW = 380;
        int newH = 460;
        return ThumbnailUtils.extractThumbnail(newBmp, newW, newH);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(getClass().getName().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlackWhiteTransformation;
    }

    @Override
    public int hashCode() {
        return getClass().getName().hashCode();
    }
}
