/*
 * Binds the layout_swipe_header layout, rooted at a RefreshHeaderView, to six children: two
 * images, a LinearLayout, a progress bar and two TextViews. inflate creates the tree and defers to
 * bind, which searches for each child in a fixed order and stops at the first one absent, throwing
 * with its resource name. LayoutRecyclerBinding calls bind on the header view it finds, so the
 * same checks apply to a header inside that layout. A successful binding holds every child as a
 * non-null final field.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;
import com.welderel.widget.swipeToLoad.RefreshHeaderView;

public final class LayoutSwipeHeaderBinding implements ViewBinding {
    /**
     * Typed as the custom RefreshHeaderView, so callers of getRoot need no cast.
     */
    @NonNull
    private final RefreshHeaderView rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivSuccess;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final TextView tvRefresh;

    @NonNull
    public final TextView tvRefreshTime;

    private LayoutSwipeHeaderBinding(@NonNull RefreshHeaderView rootView,
            @NonNull ImageView ivArrow, @NonNull ImageView ivSuccess, @NonNull LinearLayout ll,
            @NonNull ProgressBar progressbar, @NonNull TextView tvRefresh,
            @NonNull TextView tvRefreshTime) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivSuccess = ivSuccess;
        this.ll = ll;
        this.progressbar = progressbar;
        this.tvRefresh = tvRefresh;
        this.tvRefreshTime = tvRefreshTime;
    }

    @Override
    @NonNull
    public RefreshHeaderView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSwipeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSwipeHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned view as the header root that bind casts;
        // attaching through the inflater would return the parent instead.
        View root = inflater.inflate(R.layout.layout_swipe_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSwipeHeaderBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.ivArrow;
            ImageView ivArrow = rootView.findViewById(id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ivSuccess;
            ImageView ivSuccess = rootView.findViewById(id);
            if (ivSuccess == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout ll = rootView.findViewById(id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.progressbar;
            ProgressBar progressbar = rootView.findViewById(id);
            if (progressbar == null) {
                break missingId;
            }

            id = R.id.tvRefresh;
            TextView tvRefresh = rootView.findViewById(id);
            if (tvRefresh == null) {
                break missingId;
            }

            // Last lookup; reaching it means the five earlier children were all found.
            id = R.id.tvRefreshTime;
            TextView tvRefreshTime = rootView.findViewById(id);
            if (tvRefreshTime == null) {
                break missingId;
            }

            // The RefreshHeaderView cast fails with ClassCastException if the root is any other
            // view type, even after all six children were found.
            return new LayoutSwipeHeaderBinding((RefreshHeaderView) rootView, ivArrow, ivSuccess, ll,
                    progressbar, tvRefresh, tvRefreshTime);
        }
        // With several views missing, only the first in lookup order is reported; for example,
        // lacking both ll and tvRefresh gives R.id.ll.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
