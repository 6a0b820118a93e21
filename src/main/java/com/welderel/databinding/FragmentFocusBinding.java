/*
 * Binds the fragment_focus layout: one required SwipeToLoadView inside a RelativeLayout root.
 * Callers either inflate, which creates the tree, optionally attaches it, and then calls bind, or
 * call bind on a tree they already have. The binding only holds references, and its fields are
 * final.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;
import com.welderel.widget.SwipeToLoadView;

public final class FragmentFocusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeToLoadView swipeToLoad;

  private FragmentFocusBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeToLoadView swipeToLoad) {
    this.rootView = rootView;
    this.swipeToLoad = swipeToLoad;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFocusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given layout parameters
    // from the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. The addView below needs it
    // non-null when attaching.
    View root = inflater.inflate(R.layout.fragment_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFocusBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.swipeToLoad;
      SwipeToLoadView swipeToLoad = rootView.findViewById(id);
      if (swipeToLoad == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentFocusBinding((RelativeLayout) rootView, swipeToLoad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
