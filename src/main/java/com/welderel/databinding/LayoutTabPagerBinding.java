/*
 * Binds the layout_tab_pager layout, a LinearLayout root with a MagicIndicator tab strip, a
 * NoScrollViewPager, a ConstraintLayout bottomLl, a delete TextView and a TextDrawable selAll.
 * inflate builds the tree and calls bind, which looks the five children up in a fixed order and
 * throws on the first one absent. The binding only collects references; nothing here connects the
 * indicator to the pager.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;
import com.welderel.widget.TextDrawable;
import com.welderel.widget.viewpager.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LayoutTabPagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout bottomLl;

    @NonNull
    public final TextView del;

    /**
     * A custom TextDrawable view, held by its own type so callers need no cast.
     */
    @NonNull
    public final TextDrawable selAll;

    @NonNull
    public final MagicIndicator tabLayout;

    @NonNull
    public final NoScrollViewPager viewPager;

    private LayoutTabPagerBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout bottomLl, @NonNull TextView del,
            @NonNull TextDrawable selAll, @NonNull MagicIndicator tabLayout,
            @NonNull NoScrollViewPager viewPager) {
        this.rootView = rootView;
        this.bottomLl = bottomLl;
        this.del = del;
        this.selAll = selAll;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTabPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTabPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params at this step; adding the root separately keeps
        // inflate's return value the inflated layout, not the parent.
        View root = inflater.inflate(R.layout.layout_tab_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTabPagerBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.bottomLl;
            ConstraintLayout bottomLl = rootView.findViewById(id);
            if (bottomLl == null) {
                break missingId;
            }

            id = R.id.del;
            TextView del = rootView.findViewById(id);
            if (del == null) {
                break missingId;
            }

            id = R.id.selAll;
            // If the view with this id is not a TextDrawable, the assignment throws
            // ClassCastException rather than breaking out to the missing-view error.
            TextDrawable selAll = rootView.findViewById(id);
            if (selAll == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            MagicIndicator tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            NoScrollViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            return new LayoutTabPagerBinding((LinearLayout) rootView, bottomLl, del, selAll,
                    tabLayout, viewPager);
        }
        // For example, a layout without tabLayout but with the three earlier views leaves id at
        // R.id.tabLayout, and viewPager is not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
