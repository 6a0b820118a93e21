/*
 * Binds the layout_tag_tv layout, which is a single TextView, so the binding is just its root with
 * no children to look up. inflate builds it and hands it to bind, which rejects null and casts the
 * view to TextView.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;

public final class LayoutTagTvBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private LayoutTagTvBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTagTvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTagTvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_tag_tv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTagTvBinding bind(@NonNull View rootView) {
        // Explicit check in place of child lookups; a null view throws a NullPointerException
        // whose message is the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the given view is not a TextView.
        return new LayoutTagTvBinding((TextView) rootView);
    }
}
