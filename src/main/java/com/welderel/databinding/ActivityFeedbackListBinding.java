/*
 * Binds three views of activity_feedback_list, a Button, a RecyclerView and a TextView, under a
 * LinearLayout root. inflate builds the views, and bind looks up the three ids in order. bind
 * returns the binding only when all are present and otherwise throws a NullPointerException naming
 * the first absent id.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welderel.R;

public final class ActivityFeedbackListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFeedbackCreate;

  @NonNull
  public final RecyclerView rvFeedbackList;

  @NonNull
  public final TextView tvFeedbackEmpty;

  /**
   * Reached only from bind, so every field it stores is non-null.
   */
  private ActivityFeedbackListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFeedbackCreate, @NonNull RecyclerView rvFeedbackList,
      @NonNull TextView tvFeedbackEmpty) {
    this.rootView = rootView;
    this.btnFeedbackCreate = btnFeedbackCreate;
    this.rvFeedbackList = rvFeedbackList;
    this.tvFeedbackEmpty = tvFeedbackEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the inflated root rather than parent, so bind
    // receives the layout's own LinearLayout.
    View root = inflater.inflate(R.layout.activity_feedback_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackListBinding bind(@NonNull View rootView) {
    int id;
    // For example, with btn_feedback_create found and rv_feedback_list missing, the break leaves
    // id as R.id.rv_feedback_list, and tv_feedback_empty is never looked up.
    missingId: {
      id = R.id.btn_feedback_create;
      Button btnFeedbackCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedbackCreate == null) {
        break missingId;
      }

      id = R.id.rv_feedback_list;
      RecyclerView rvFeedbackList = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedbackList == null) {
        break missingId;
      }

      id = R.id.tv_feedback_empty;
      TextView tvFeedbackEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackEmpty == null) {
        break missingId;
      }

      return new ActivityFeedbackListBinding((LinearLayout) rootView, btnFeedbackCreate,
          rvFeedbackList, tvFeedbackEmpty);
    }
    // The resource name makes the message readable instead of showing the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
