/*
 * Loads an image URL into an ImageView through Glide in plain, sized, circular or corner-rounded
 * form. Every public path ends in a method that returns without loading when the context is null
 * or a finishing Activity, or when parsingUrl reduces the URL to empty. The shorter overloads only
 * fill in a default error image, equal width and height, or a 3 dp radius. The sized and rounded
 * loaders paint a fixed background color that a listener clears once the image is ready.
 */
package com.welderel.commot.utils.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.welderel.R;
import com.welderel.commot.utils.UIUtil;

public class GlideUtil {

    private static String TAG = "GlideUtil";
    /**
     * Default error and placeholder images: the first for load, the second for loadRound, the
     * third for loadCircle.
     */
    private static final int errorImg = R.drawable.a_moren_fang;
    private static final int errorRoundImg = R.drawable.a_moren_yuanjiao;
    private static final int errorCircleImg = R.drawable.a_moren_yuan;

    public static void load(Context context, String url, ImageView imageView) {
        if (context == null)
            return;
        if (context instanceof Activity && ((Activity) context).isFinishing())
            return;
        url = parsingUrl(url);
        if (TextUtils.isEmpty(url))
            return;

        // Only center-crop is applied here, with no size override, placeholder or error image,
        // unlike the sized overloads below.
        RequestOptions options = new RequestOptions()
                .centerCrop();
        Log.e(TAG, url);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void load(Context context, String url, int size, ImageView imageView) {
        load(context, errorImg, url, size, size, imageView);
    }

    public static void load(Context context, String url, int w, int h, ImageView imageView) {
        load(context, errorImg, url, w, h, imageView);
    }

    public static void load(Context context, int errorImg, String url, int size, ImageView imageView) {
        load(context, errorImg, url, size, size, imageView);
    }
    public static void load(Context context, int errorImg, String url, int w, int h, final ImageView imageView) {
        if (context == null)
            return;
        if (context instanceof Activity && ((Activity) context).isFinishing())
            return;
        url = parsingUrl(url);
        if (TextUtils.isEmpty(url))
            return;

        // This color shows behind the placeholder until onResourceReady clears it; after a failure
        // it stays behind the error image.
        imageView.setBackgroundColor(0xFFF5F5F5);

        // override decodes at w by h pixels instead of the view's measured size, and centerCrop
        // fills that box.
        RequestOptions options = new RequestOptions()
                .error(errorImg)
                .placeholder(errorImg)
                .override(w, h)
                .centerCrop();
        Log.e(TAG, url);
        // Both callbacks return false so Glide still sets the loaded drawable or the error image
        // on the view.
        Glide.with(context).load(url).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                imageView.setBackground(null);
                return false;
            }
        }).into(imageView);
    }

    public static void loadCircle(Context context, String url, int size, ImageView imageView) {
        if (context == null)
            return;
        if (context instanceof Activity && ((Activity) context).isFinishing())
            return;
        url = parsingUrl(url);
        if (TextUtils.isEmpty(url))
            return;

        // A single-value override requests a square size by size decode.
        RequestOptions options = new RequestOptions()
                .error(errorCircleImg)
                .placeholder(R.drawable.a_moren_yuan)
                .override(size)
                .transform(new CircleTransform());
        Log.i(TAG, url);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void loadCornor(Context context, String url, ImageView imageView) {
        loadCornor(context, url, imageView, 3);
    }

    /** Centre-cropped at the view's size with corners of r dp. */
    public static void loadCornor(Context context, String url, ImageView imageView, int r) {
        // The same guards as the other loaders in one condition; parsingUrl runs here and again
        // for the load.
        if (context == null || context instanceof Activity && ((Activity) context).isFinishing() || TextUtils.isEmpty(parsingUrl(url)))
            return;
        // r is converted from dp to pixels here, whereas the seven-argument loadRound passes its r
        // straight through as pixels.
        Glide.with(context).load(parsingUrl(url)).apply(new RequestOptions().centerCrop().transform(new RoundTransform(context, (float) UIUtil.dip2px(r))))
                .into(imageView);
    }

    public static void loadRound(Context context, String url, int size, ImageView imageView) {
        loadRound(context, errorRoundImg, url, size, imageView);
    }

    public static void loadRound(Context context, int errorImg, String url, int size, ImageView imageView) {
        loadRound(context, errorImg, url, size, size, imageView);
    }

    public static void loadRound(Context context, String url, int w, int h, ImageView imageView) {
        // Default radius of 3 dp, converted because the seven-argument loadRound expects pixels.
        int r = UIUtil.dip2px(3);
        loadRound(context, errorRoundImg, url, w, h, imageView, r);
    }

    public static void loadRound(Context context, int errorImg, String url, int w, int h, ImageView imageView) {
        int r = UIUtil.dip2px(3);
        loadRound(context, errorImg, url, w, h, imageView, r);
    }

    public static void loadRound(Context context, String url, int w, int h, ImageView imageView, int r) {
        loadRound(context, errorRoundImg, url, w, h, imageView, r);
    }

    public static void loadRound(Context context, int errorImg, String url, int w, int h, final ImageView imageView, int r) {
        if (context == null)
            return;
        if (context instanceof Activity && ((Activity) context).isFinishing())
            return;
        url = parsingUrl(url);
        if (TextUtils.isEmpty(url))
            return;

        // Rounding the background with the same r keeps the placeholder color inside the image's
        // rounded outline.
        imageView.setBackground(UIUtil.getRoundAllDrawable(r, null, 0xFFF5F5F5));

        RequestOptions options = new RequestOptions()
                .error(errorImg)
                .placeholder(errorImg)
                .centerCrop()
                .override(w, h)
                .transform(new RoundTransform(context, (float) r));

        Log.e(TAG, url);
        Glide.with(context).load(url).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                imageView.setBackground(null);
                return false;
            }
        }).into(imageView);
    }

    /**
     * Picks the first of several URLs held in one string: ["a.jpg","b.jpg"] and "a.jpg,b.jpg" both
     * yield a.jpg, and the full-width comma splits the same way. The JSON form is tried first; an
     * empty array falls through to the comma checks, and a leading comma yields an empty first
     * part, which callers treat as no URL.
     */
    private static String parsingUrl(String url) {
        if (TextUtils.isEmpty(url))
            return url;
        if (url.startsWith("[") && url.endsWith("]")) {
            JSONArray jsonArray = JSON.parseArray(url);
            if (jsonArray.size() >= 1)
                return jsonArray.getString(0);
        }
        if (url.contains(",")) {
            return url.split(",")[0];
        }
        if (url.contains("，")) {
            return url.split("，")[0];
        }
        return url;
    }
}
