/*
 * Binds the item_vote layout: inflate builds the view tree and passes the root to bind, which
 * finds content, img1 and title by id and stores them, with the ConstraintLayout root, in final
 * fields. Lookups run in a fixed order, and the first missing view ends binding with an exception
 * naming its resource, so a successful result has every field non-null.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;

public final class ItemVoteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final ImageView img1;

    @NonNull
    public final TextView title;

    private ItemVoteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
            @NonNull ImageView img1, @NonNull TextView title) {
        this.rootView = rootView;
        this.content = content;
        this.img1 = img1;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVoteBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_vote, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVoteBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.img1;
            ImageView img1 = rootView.findViewById(id);
            if (img1 == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; a root of another type
            // raises ClassCastException here, after all three children were found.
            return new ItemVoteBinding((ConstraintLayout) rootView, content, img1, title);
        }
        // Reached only through a break, with id left at the lookup that failed; for example, if
        // img1 is missing, content has been checked and title never is.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
