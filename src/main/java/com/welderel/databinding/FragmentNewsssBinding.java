/*
 * Wraps the fragment_newsss layout, whose binding holds only its FrameLayout root and no child
 * views. inflate builds the tree and passes it to bind, which only checks and casts the root.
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

public final class FragmentNewsssBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentNewsssBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsssBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsssBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_newsss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsssBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this null check is the only validation. A null root fails here
    // instead of inside getRoot callers.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentNewsssBinding((FrameLayout) rootView);
  }
}
