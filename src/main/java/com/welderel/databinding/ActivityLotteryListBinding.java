/*
 * Wraps the activity_lottery_list layout, a ConstraintLayout root with one SwipeToLoadView. Either
 * inflate overload creates the tree and passes it to bind. bind finds swipeToLoad under the root
 * and builds the binding, or throws a NullPointerException naming the id when it is absent.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welderel.R;
import com.welderel.widget.SwipeToLoadView;

public final class ActivityLotteryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeToLoadView swipeToLoad;

  private ActivityLotteryListBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityLotteryListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means nothing is attached, and the root's layout attributes get no container
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLotteryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lottery_list, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; addView runs after inflating so the
      // returned root stays the layout's own view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLotteryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.swipeToLoad;
      SwipeToLoadView swipeToLoad = ViewBindings.findChildViewById(rootView, id);
      if (swipeToLoad == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityLotteryListBinding((ConstraintLayout) rootView, swipeToLoad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
