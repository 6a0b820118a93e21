/*
 * Gives typed access to the activity_sieve layout: a RelativeLayout root with a single required
 * SwipeToLoadView. The inflate overloads build the tree and call bind. bind either returns an
 * instance holding the root and that view, or throws NullPointerException naming the missing ID.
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

public final class ActivitySieveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeToLoadView swipeToLoad;

  private ActivitySieveBinding(@NonNull RelativeLayout rootView,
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
  public static ActivitySieveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; with attachToParent true it must not be null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_sieve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySieveBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a miss breaks out with its ID.
    int id;
    missingId: {
      id = R.id.swipeToLoad;
      // The result is cast to SwipeToLoadView at this assignment; a view with this ID of another
      // class throws ClassCastException.
      SwipeToLoadView swipeToLoad = rootView.findViewById(id);
      if (swipeToLoad == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout for this cast to succeed.
      return new ActivitySieveBinding((RelativeLayout) rootView, swipeToLoad);
    }
    // With a single lookup, the only ID this message can ever name is swipeToLoad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
