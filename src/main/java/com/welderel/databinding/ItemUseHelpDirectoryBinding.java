/*
 * Binds the item_use_help_directory layout to typed fields: inflate creates the view tree and
 * hands its root to bind, which looks up the text and view children by id and wraps them with the
 * root in an immutable holder. Callers go through inflate or bind, since the constructor is
 * private. A missing child makes bind throw rather than return a partial binding.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;

public final class ItemUseHelpDirectoryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView text;

    @NonNull
    public final View view;

    private ItemUseHelpDirectoryBinding(@NonNull RelativeLayout rootView, @NonNull TextView text,
            @NonNull View view) {
        this.rootView = rootView;
        this.text = text;
        this.view = view;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUseHelpDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUseHelpDirectoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view as the inflated root rather
        // than the parent, while parent still supplies layout params. The root is then added by
        // hand, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_use_help_directory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUseHelpDirectoryBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.text;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            return new ItemUseHelpDirectoryBinding((RelativeLayout) rootView, text, view);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
