/*
 * Binds the author list screen's layout, a ConstraintLayout root holding one SwipeToLoadView, to a
 * typed field. inflate builds the tree from R.layout.activity_author_list and passes it to bind.
 * bind finds swipeToLoad by ID and throws a NullPointerException with its resource name when it is
 * absent.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;
import com.welderel.widget.SwipeToLoadView;

public final class ActivityAuthorListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeToLoadView swipeToLoad;

  private ActivityAuthorListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeToLoadView swipeToLoad) {
    this.rootView = rootView;
    this.swipeToLoad = swipeToLoad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's XML layout params are dropped and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by hand afterwards, so bind always receives the inflated root and never
    // the parent.
    View root = inflater.inflate(R.layout.activity_author_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.swipeToLoad;
      SwipeToLoadView swipeToLoad = rootView.findViewById(id);
      if (swipeToLoad == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails.
      return new ActivityAuthorListBinding((ConstraintLayout) rootView, swipeToLoad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
