package com.welderel.widget.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.welderel.commot.utils.glide.BlurTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Blur for backgrounds: the image is first scaled down by sampling (1 keeps the target size),
 * then blurred with radius (1 to 25) by BlurTransformation.
 */
public class GlideBlurTransformer extends BlurTransformation {
    private static final String ID = "com.welderel.widget.glide.GlideBlurTransformer";
    private final Context context;
    private final int sampling;
    private final int radius;

    public GlideBlurTransformer(Context context, int sampling, int radius) {
        super(context, radius);
        this.context = context.getApplicationContext();
        this.sampling = Math.max(1, sampling);
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int w = Math.max(1, outWidth / sampling);
        int h = Math.max(1, outHeight / sampling);
        return blurBitmap(context, toTransform, radius, w, h);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideBlurTransformer && ((GlideBlurTransformer) o).sampling == sampling
                && ((GlideBlurTransformer) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + sampling * 100 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + sampling + "," + radius).getBytes(StandardCharsets.UTF_8));
    }
}
