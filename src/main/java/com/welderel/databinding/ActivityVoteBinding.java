/*
 * Binds the activity_vote layout: a RelativeLayout root holding one required SwipeToLoadView found
 * by the swipeToLoad ID. bind performs that single lookup and either wraps the root and the view
 * or throws naming the missing ID; the inflate overloads only build the tree before calling it.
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

public final class ActivityVoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeToLoadView swipeToLoad;

  private ActivityVoteBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With only one required view, any failure message names swipeToLoad.
      id = R.id.swipeToLoad;
      SwipeToLoadView swipeToLoad = rootView.findViewById(R.id.swipeToLoad);
      if (swipeToLoad == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even though the lookup
      // succeeded.
      return new ActivityVoteBinding((RelativeLayout) rootView, swipeToLoad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
