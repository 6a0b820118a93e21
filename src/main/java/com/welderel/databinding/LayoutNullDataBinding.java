/*
 * Binds the layout_null_data layout, a LinearLayout root with one content TextView, to a holder
 * the caller reads through getRoot and the content field. inflate creates the tree and calls bind.
 * With only one child to find, bind checks it directly instead of tracking the id through a
 * labelled block.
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

public final class LayoutNullDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView content;

    private LayoutNullDataBinding(@NonNull LinearLayout rootView, @NonNull TextView content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNullDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNullDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_null_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNullDataBinding bind(@NonNull View rootView) {
        // findViewById searches the root and its descendants and yields null when no view has this
        // id.
        TextView content = rootView.findViewById(R.id.content);
        if (content == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.content)));
        }

        // Throws ClassCastException if the layout's root is not a LinearLayout.
        return new LayoutNullDataBinding((LinearLayout) rootView, content);
    }
}
