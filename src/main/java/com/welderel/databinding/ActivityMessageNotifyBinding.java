/*
 * Wraps the activity_message_notify layout. inflate builds the view tree and passes its root to
 * bind, which finds the all-read button, the top LinearLayout and the SwipeToLoadView by id and
 * keeps them in final fields. Callers either inflate a new tree or bind one they already hold,
 * then read the fields and getRoot; nothing changes after construction.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welderel.R;
import com.welderel.widget.SwipeToLoadView;
import com.google.android.material.button.MaterialButton;

public final class ActivityMessageNotifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAllRead;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final SwipeToLoadView swipeToLoad;

  /**
   * Private, so instances come only from bind, after each of the three views has been found
   * non-null.
   */
  private ActivityMessageNotifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAllRead, @NonNull LinearLayout llTop,
      @NonNull SwipeToLoadView swipeToLoad) {
    this.rootView = rootView;
    this.btnAllRead = btnAllRead;
    this.llTop = llTop;
    this.swipeToLoad = swipeToLoad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the returned View the layout's own root rather than the
    // parent; addView attaches it instead, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_message_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageNotifyBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id naming the first view not found,
    // checked in field order.
    missingId: {
      id = R.id.btn_all_read;
      MaterialButton btnAllRead = ViewBindings.findChildViewById(rootView, id);
      if (btnAllRead == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.swipeToLoad;
      SwipeToLoadView swipeToLoad = ViewBindings.findChildViewById(rootView, id);
      if (swipeToLoad == null) {
        break missingId;
      }

      return new ActivityMessageNotifyBinding((ConstraintLayout) rootView, btnAllRead, llTop,
          swipeToLoad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
