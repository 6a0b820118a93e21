/*
 * Gives typed access to the activity_splash layout: a ConstraintLayout root with a cover ImageView
 * and a skip TextView. The inflate overloads build the tree and delegate to bind. bind looks up
 * cover and then skip, and returns an instance only when both exist.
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

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView skip;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cover,
      @NonNull TextView skip) {
    this.rootView = rootView;
    this.cover = cover;
    this.skip = skip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. It must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a miss breaks out with its ID.
    int id;
    missingId: {
      id = R.id.cover;
      // The assignment casts the lookup result, so a non-ImageView with ID cover throws
      // ClassCastException instead of being reported as missing.
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = rootView.findViewById(id);
      if (skip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new ActivitySplashBinding((ConstraintLayout) rootView, cover, skip);
    }
    // If cover is missing, skip is never looked up and the message names cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
