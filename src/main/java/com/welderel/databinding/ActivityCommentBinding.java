/*
 * Gives typed access to the activity_comment layout, whose ConstraintLayout root holds a single
 * required FrameLayout looked up by id. inflate creates the tree and bind validates it. bind can
 * also wrap a tree inflated elsewhere, provided its root is a ConstraintLayout with a frame child.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;

public final class ActivityCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frame;

  private ActivityCommentBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.frame = frame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found; it is reported below.
    int id;
    missingId: {
      // If frame is absent, the labeled break skips the return, and the code below reports the
      // frame id by name in a NullPointerException.
      FrameLayout frame = rootView.findViewById(R.id.frame);
      if (frame == null) {
        id = R.id.frame;
        break missingId;
      }
      return new ActivityCommentBinding((ConstraintLayout) rootView, frame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
