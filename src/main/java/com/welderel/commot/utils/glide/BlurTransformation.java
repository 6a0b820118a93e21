/*
 * A Glide bitmap transformation that blurs each image with RenderScript's intrinsic blur at a
 * radius fixed at construction. transform scales the source to the requested output size, runs the
 * blur into a copy and returns that copy. Every RenderScript object is created per call and
 * destroyed before returning.
 */
package com.welderel.commot.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {

    private Context context;
    private float blurRadius;

    public BlurTransformation(Context context, float blurRadius) {
        this.context = context;
        this.blurRadius = blurRadius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return blurBitmap(context, toTransform, blurRadius, outWidth, outHeight);
    }

    //使用系统自带 RenderScript 进行处理
    public Bitmap blurBitmap(Context context, Bitmap image, float blurRadius, int outWidth, int outHeight) {
        // Scaling first means the blur runs at the target size, so the radius is measured in
        // output pixels; false skips bilinear filtering.
        Bitmap bitmapForBlurring = Bitmap.createScaledBitmap(image, outWidth, outHeight, false);
        //创建一个位图副本进行模糊处理
        Bitmap outBitmap = Bitmap.createBitmap(bitmapForBlurring);

        RenderScript rsScript = RenderScript.create(context);
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rsScript, Element.U8_4(rsScript));
        // Separate input and output allocations let the blur read unmodified pixels while writing
        // its results.
        Allocation allIn = Allocation.createFromBitmap(rsScript, bitmapForBlurring);
        Allocation allOut = Allocation.createFromBitmap(rsScript, outBitmap);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            blurScript.setRadius(blurRadius); //设置模糊半径，范围0f < radius <= 25f
        blurScript.setInput(allIn);//设置要模糊的位图
        blurScript.forEach(allOut); //将输出数据保存到输出数组中
        // The allocations and script are destroyed only after this copy, because the result must
        // be read out of allOut first.
        allOut.copyTo(outBitmap); //将数据复制到输出位图
        allIn.destroy();
        allOut.destroy();
        blurScript.destroy();
        rsScript.destroy();
        return outBitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
