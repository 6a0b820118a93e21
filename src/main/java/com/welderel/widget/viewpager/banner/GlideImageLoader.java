package com.welderel.widget.viewpager.banner;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welderel.commot.utils.glide.RoundTransform;

/**
 * Banner loader for image URLs: each image is width x height with 3dp round corners, with padding
 * on both sides of the page.
 */
public class GlideImageLoader implements BannerView.ImageLoader {
    private final int width;
    private final int height;
    private final int padding;

    public GlideImageLoader(int width, int height, int padding) {
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setPadding(padding, 0, padding, 0);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        float radius = 3 * context.getResources().getDisplayMetrics().density;
        Glide.with(imageView).load(String.valueOf(path))
                .apply(new RequestOptions().override(width, height).transform(new RoundTransform(context, radius)))
                .into(imageView);
    }
}
