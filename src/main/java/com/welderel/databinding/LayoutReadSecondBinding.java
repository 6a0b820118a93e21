/*
 * Binds the layout_read_second layout, a LinearLayout root with a RecyclerView and a year
 * TextView, to final fields. inflate produces the view tree and delegates to bind, which resolves
 * recyclerview before year and throws naming the first id that is absent. The binding only hands
 * out the RecyclerView; no adapter or layout manager is set by this code.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;

public final class LayoutReadSecondBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final TextView year;

    private LayoutReadSecondBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerview, @NonNull TextView year) {
        this.rootView = rootView;
        this.recyclerview = recyclerview;
        this.year = year;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutReadSecondBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutReadSecondBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_read_second, parent, false);
        if (attachToParent) {
            // Only reached with attachToParent true, which needs a non-null parent; the
            // single-argument inflate passes false and skips it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutReadSecondBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.recyclerview;
            RecyclerView recyclerview = rootView.findViewById(id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.year;
            TextView year = rootView.findViewById(id);
            if (year == null) {
                break missingId;
            }

            // Both children were found, so the holder is built. The root cast fails with
            // ClassCastException if the layout's top view is not a LinearLayout.
            return new LayoutReadSecondBinding((LinearLayout) rootView, recyclerview, year);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
