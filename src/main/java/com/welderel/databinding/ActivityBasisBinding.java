/*
 * Binds the views of the activity_basis layout to typed fields. inflate builds the view tree from
 * that layout and hands its root to bind, which looks up the one required child by id and stores
 * both in an immutable holder. getRoot returns the RelativeLayout that the tree was inflated as.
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

public final class ActivityBasisBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeToLoadView swipeToLoad;

  private ActivityBasisBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityBasisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater derive the root's layout
    // params from the parent without adding it. Attaching is then done by hand below, so the same
    // bind path runs either way.
    View root = inflater.inflate(R.layout.activity_basis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasisBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found; it is reported below.
    int id;
    missingId: {
      SwipeToLoadView swipeToLoad = rootView.findViewById(R.id.swipeToLoad);
      if (swipeToLoad == null) {
        id = R.id.swipeToLoad;
        break missingId;
      }
      return new ActivityBasisBinding((RelativeLayout) rootView, swipeToLoad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
