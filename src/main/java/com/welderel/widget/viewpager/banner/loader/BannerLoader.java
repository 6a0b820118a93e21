package com.welderel.widget.viewpager.banner.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welderel.commot.bean.BannerBean;
import com.welderel.commot.utils.glide.RoundTransform;
import com.welderel.widget.viewpager.banner.BannerView;

/**
 * Banner loader for BannerBean items: shows the bean's cover_url as a width x height image with
 * 3dp round corners, centred in the (wider) page.
 */
public class BannerLoader implements BannerView.ImageLoader {
    private final int width;
    private final int height;

    public BannerLoader(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return imageView;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        String url = path instanceof BannerBean ? ((BannerBean) path).cover_url : String.valueOf(path);
        float radius = 3 * context.getResources().getDisplayMetrics().density;
        Glide.with(imageView).load(url)
                .apply(new RequestOptions().override(width, height).transform(new RoundTransform(context, radius)))
                .into(imageView);
    }
}
