/*
 * Binds the message notification row layout to a tip icon, date, description and title text, and
 * an unread-mark button, under a ConstraintLayout root. inflate turns item_rv_message_notify into
 * views and calls bind, which requires all five IDs to resolve before building the object. The
 * order of lookups decides which ID is reported when several are missing: ivTip is checked first
 * and vUnreadMark last.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welderel.R;
import com.google.android.material.button.MaterialButton;

public final class ItemRvMessageNotifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * The lookup result is cast to MaterialButton on assignment, so the layout's v_unread_mark
   * element must be a MaterialButton.
   */
  @NonNull
  public final MaterialButton vUnreadMark;

  private ItemRvMessageNotifyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTip,
      @NonNull TextView tvDate, @NonNull TextView tvDesc, @NonNull TextView tvTitle,
      @NonNull MaterialButton vUnreadMark) {
    this.rootView = rootView;
    this.ivTip = ivTip;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.vUnreadMark = vUnreadMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvMessageNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvMessageNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created detached; it is attached below only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_rv_message_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvMessageNotifyBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out here with id naming the missing view.
    missingId: {
      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_unread_mark;
      MaterialButton vUnreadMark = ViewBindings.findChildViewById(rootView, id);
      if (vUnreadMark == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ItemRvMessageNotifyBinding((ConstraintLayout) rootView, ivTip, tvDate, tvDesc,
          tvTitle, vUnreadMark);
    }
    // Converts the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
