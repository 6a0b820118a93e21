/*
 * Binds the layout_null_data_no_network layout, a LinearLayout root holding a content TextView, in
 * the same shape as the other bindings: inflate builds the tree, bind finds the child, and the
 * private constructor stores both in final fields. The single child lookup is checked on its own,
 * and its resource name is resolved only when it is absent.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;

public final class LayoutNullDataNoNetworkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView content;

    private LayoutNullDataNoNetworkBinding(@NonNull LinearLayout rootView,
            @NonNull TextView content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNullDataNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNullDataNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent, when given, only shapes layout params here; attaching happens next, so the
        // returned root stays the inflated layout.
        View root = inflater.inflate(R.layout.layout_null_data_no_network, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNullDataNoNetworkBinding bind(@NonNull View rootView) {
        TextView content = rootView.findViewById(R.id.content);
        if (content == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.content)));
        }

        return new LayoutNullDataNoNetworkBinding((LinearLayout) rootView, content);
    }
}
