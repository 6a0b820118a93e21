/*
 * Binds the neocortex layout, whose root FrameLayout is itself the container. bind does no child
 * lookup and stores the same view as both rootView and flContainer. inflate builds
 * R.layout.activity_neocortex and passes its root to bind.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;

import java.util.Objects;

/**
 * Neocortex 界面的 ViewBinding，根布局即 flContainer。
 */
public final class ActivityNeocortexBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView, so a change made through either reference shows through the other.
     */
    @NonNull
    public final FrameLayout flContainer;

    private ActivityNeocortexBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flContainer) {
        this.rootView = rootView;
        this.flContainer = flContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNeocortexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNeocortexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only helps with layout params here. The layout's own root is returned and is
        // added to parent below only when asked.
        android.view.View root = inflater.inflate(R.layout.activity_neocortex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNeocortexBinding bind(@NonNull View rootView) {
        // A null rootView fails here with a NullPointerException whose message is rootView, before
        // any cast.
        Objects.requireNonNull(rootView, "rootView");
        // Throws ClassCastException if the root is not a FrameLayout. No id is checked.
        FrameLayout flContainer = (FrameLayout) rootView;
        return new ActivityNeocortexBinding((FrameLayout) rootView, flContainer);
    }
}
