package com.welderel.commom.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welderel.commom.R;

/**
 * Loads the old version's images through Glide, each kind with its placeholder.
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    private void load(String url, Context context, ImageView view, int placeholder, int error) {
        Glide.with(context).load(url).placeholder(placeholder).error(error)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(view);
    }

    public void displayImage(String url, Context context, ImageView view) {
        load(url, context, view, R.drawable.default_exception, R.drawable.default_exception);
    }

    public void displayAuthorImage(String url, Context context, ImageView view, int placeholder, int error) {
        load(url, context, view, placeholder, error);
    }

    public void displayLongImage(String url, Context context, ImageView view) {
        displayImage(url, context, view);
    }

    public void displaySpecialImage(String url, Context context, ImageView view) {
        displayImage(url, context, view);
    }

    public void displaySpecialDetailImage(String url, Context context, ImageView view) {
        displayImage(url, context, view);
    }
}
