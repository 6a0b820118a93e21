/*
 * Binds the layout_banner layout, whose RelativeLayout root doubles as the banner container, to
 * typed fields for a default image, a NoScrollViewPager and a LinearLayout indicator. inflate
 * creates the tree and defers to bind, which casts the root, then finds each child in a fixed
 * order and throws on the first one missing. rootView and bannerContainer end up as the same
 * object, so either reference reaches the root.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;
import com.welderel.widget.viewpager.NoScrollViewPager;

public final class LayoutBannerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout bannerContainer;

    @NonNull
    public final ImageView bannerDefaultImage;

    @NonNull
    public final NoScrollViewPager bannerViewPager;

    @NonNull
    public final LinearLayout circleIndicator;

    private LayoutBannerBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout bannerContainer, @NonNull ImageView bannerDefaultImage,
            @NonNull NoScrollViewPager bannerViewPager, @NonNull LinearLayout circleIndicator) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.bannerDefaultImage = bannerDefaultImage;
        this.bannerViewPager = bannerViewPager;
        this.circleIndicator = circleIndicator;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so inflate returns the new root instead of the parent; adding it
        // afterwards needs parent to be non-null.
        View root = inflater.inflate(R.layout.layout_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBannerBinding bind(@NonNull View rootView) {
        // The root view itself is the banner container.
        RelativeLayout bannerContainer = (RelativeLayout) rootView;

        // Set before each lookup so that, after a break, it names the view that was not found.
        int id;
        missingId: {
            id = R.id.bannerDefaultImage;
            ImageView bannerDefaultImage = rootView.findViewById(id);
            if (bannerDefaultImage == null) {
                break missingId;
            }

            id = R.id.bannerViewPager;
            NoScrollViewPager bannerViewPager = rootView.findViewById(id);
            if (bannerViewPager == null) {
                break missingId;
            }

            id = R.id.circleIndicator;
            LinearLayout circleIndicator = rootView.findViewById(id);
            if (circleIndicator == null) {
                break missingId;
            }

            return new LayoutBannerBinding((RelativeLayout) rootView, bannerContainer,
                    bannerDefaultImage, bannerViewPager, circleIndicator);
        }
        // For example, with the image and pager present but circleIndicator absent, id holds
        // R.id.circleIndicator and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
