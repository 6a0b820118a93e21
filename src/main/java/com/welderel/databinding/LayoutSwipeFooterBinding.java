/*
 * Binds the layout_swipe_footer layout, whose root is a LoadMoreFooterView, to its success image,
 * progress bar and load-more text. inflate builds the tree and calls bind, which finds ivSuccess,
 * progressbar and tvLoadMore in that order and throws on the first absent one.
 * LayoutRecyclerBinding also calls bind directly on the footer view it finds, so this lookup order
 * decides which id such a caller sees in the error.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;
import com.welderel.widget.swipeToLoad.LoadMoreFooterView;

public final class LayoutSwipeFooterBinding implements ViewBinding {
    /**
     * Typed as LoadMoreFooterView, so getRoot gives callers the custom footer type without another
     * cast.
     */
    @NonNull
    private final LoadMoreFooterView rootView;

    @NonNull
    public final ImageView ivSuccess;

    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final TextView tvLoadMore;

    private LayoutSwipeFooterBinding(@NonNull LoadMoreFooterView rootView,
            @NonNull ImageView ivSuccess, @NonNull ProgressBar progressbar,
            @NonNull TextView tvLoadMore) {
        this.rootView = rootView;
        this.ivSuccess = ivSuccess;
        this.progressbar = progressbar;
        this.tvLoadMore = tvLoadMore;
    }

    @Override
    @NonNull
    public LoadMoreFooterView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSwipeFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSwipeFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_swipe_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSwipeFooterBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.ivSuccess;
            ImageView ivSuccess = rootView.findViewById(id);
            if (ivSuccess == null) {
                break missingId;
            }

            id = R.id.progressbar;
            ProgressBar progressbar = rootView.findViewById(id);
            if (progressbar == null) {
                break missingId;
            }

            id = R.id.tvLoadMore;
            TextView tvLoadMore = rootView.findViewById(id);
            if (tvLoadMore == null) {
                break missingId;
            }

            // The cast requires the view passed to bind to be a LoadMoreFooterView; when
            // LayoutRecyclerBinding passes the footer view it found by id, that view must have
            // this type.
            return new LayoutSwipeFooterBinding((LoadMoreFooterView) rootView, ivSuccess,
                    progressbar, tvLoadMore);
        }
        // For example, if progressbar is absent, ivSuccess has passed, id is R.id.progressbar, and
        // tvLoadMore is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
