/*
 * Binds the layout_recycler layout, whose SwipeToLoadLayout root contains a load-more footer, a
 * refresh header and a RecyclerView target. bind finds the footer and header views and binds each
 * through its own binding class, so their children are checked too, then finds the RecyclerView.
 * The root is cast twice and stored as both rootView and swipeToLoadLayout, which are the same
 * object. A missing view at either level stops binding with an exception.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welderel.R;

public final class LayoutRecyclerBinding implements ViewBinding {
    @NonNull
    private final SwipeToLoadLayout rootView;

    /**
     * Nested binding for the footer; its own fields reach the footer's children.
     */
    @NonNull
    public final LayoutSwipeFooterBinding swipeLoadMoreFooter;

    @NonNull
    public final LayoutSwipeHeaderBinding swipeRefreshHeader;

    @NonNull
    public final RecyclerView swipeTarget;

    @NonNull
    public final SwipeToLoadLayout swipeToLoadLayout;

    private LayoutRecyclerBinding(@NonNull SwipeToLoadLayout rootView,
            @NonNull LayoutSwipeFooterBinding swipeLoadMoreFooter,
            @NonNull LayoutSwipeHeaderBinding swipeRefreshHeader,
            @NonNull RecyclerView swipeTarget,
            @NonNull SwipeToLoadLayout swipeToLoadLayout) {
        this.rootView = rootView;
        this.swipeLoadMoreFooter = swipeLoadMoreFooter;
        this.swipeRefreshHeader = swipeRefreshHeader;
        this.swipeTarget = swipeTarget;
        this.swipeToLoadLayout = swipeToLoadLayout;
    }

    @Override
    @NonNull
    public SwipeToLoadLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRecyclerBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.swipe_load_more_footer;
            View swipeLoadMoreFooter = rootView.findViewById(id);
            if (swipeLoadMoreFooter == null) {
                break missingId;
            }
            // Delegating here means a footer lacking one of its children throws from
            // LayoutSwipeFooterBinding.bind with that child's id, before the header is even looked
            // up.
            LayoutSwipeFooterBinding binding_swipeLoadMoreFooter = LayoutSwipeFooterBinding.bind(swipeLoadMoreFooter);

            id = R.id.swipe_refresh_header;
            View swipeRefreshHeader = rootView.findViewById(id);
            if (swipeRefreshHeader == null) {
                break missingId;
            }
            // Same nesting for the header; a failure inside it reports the header's child id, not
            // swipe_refresh_header.
            LayoutSwipeHeaderBinding binding_swipeRefreshHeader = LayoutSwipeHeaderBinding.bind(swipeRefreshHeader);

            id = R.id.swipe_target;
            RecyclerView swipeTarget = rootView.findViewById(id);
            if (swipeTarget == null) {
                break missingId;
            }

            // Same object as the root; the cast fails with ClassCastException if the root is not a
            // SwipeToLoadLayout.
            SwipeToLoadLayout swipeToLoadLayout = (SwipeToLoadLayout) rootView;

            return new LayoutRecyclerBinding((SwipeToLoadLayout) rootView, binding_swipeLoadMoreFooter,
                    binding_swipeRefreshHeader, swipeTarget, swipeToLoadLayout);
        }
        // Only misses at this level reach here; for example, a layout without swipe_target leaves
        // id at R.id.swipe_target.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
