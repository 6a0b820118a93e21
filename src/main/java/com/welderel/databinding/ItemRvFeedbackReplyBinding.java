/*
 * Wraps one inflated feedback-reply row and exposes its seven required child views as typed
 * fields, so a caller can fill them without repeated lookups. Either inflate overload builds the
 * view tree from R.layout.item_rv_feedback_reply and hands it to bind. bind looks up each ID in a
 * fixed order and constructs the object only when every view exists. The root must be a
 * ConstraintLayout, and getRoot returns it for attaching to a list. A missing view stops binding
 * with a NullPointerException naming the first absent ID.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welderel.R;

public final class ItemRvFeedbackReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFeedbackReplyCustomer;

  @NonNull
  public final ImageView ivFeedbackReplyPic;

  @NonNull
  public final ImageView ivFeedbackReplyService;

  @NonNull
  public final LinearLayout llFeedbackReplyClose;

  @NonNull
  public final LinearLayout llFeedbackReplyContent;

  @NonNull
  public final TextView tvFeedbackReplyContent;

  @NonNull
  public final TextView tvFeedbackReplyDate;

  /**
   * Private so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ItemRvFeedbackReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFeedbackReplyCustomer, @NonNull ImageView ivFeedbackReplyPic,
      @NonNull ImageView ivFeedbackReplyService, @NonNull LinearLayout llFeedbackReplyClose,
      @NonNull LinearLayout llFeedbackReplyContent, @NonNull TextView tvFeedbackReplyContent,
      @NonNull TextView tvFeedbackReplyDate) {
    this.rootView = rootView;
    this.ivFeedbackReplyCustomer = ivFeedbackReplyCustomer;
    this.ivFeedbackReplyPic = ivFeedbackReplyPic;
    this.ivFeedbackReplyService = ivFeedbackReplyService;
    this.llFeedbackReplyClose = llFeedbackReplyClose;
    this.llFeedbackReplyContent = llFeedbackReplyContent;
    this.tvFeedbackReplyContent = tvFeedbackReplyContent;
    this.tvFeedbackReplyDate = tvFeedbackReplyDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvFeedbackReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no layout params from a container; use the
    // three-argument form when a parent is available.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvFeedbackReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created without attaching, and the add below is done separately, so the parent
    // can still supply layout params.
    View root = inflater.inflate(R.layout.item_rv_feedback_reply, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvFeedbackReplyBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup being tried, so after a break it names exactly the view that was
    // missing.
    int id;
    // Each lookup breaks out of this labeled block on null; reaching the return means all seven
    // views were found.
    missingId: {
      id = R.id.iv_feedback_reply_customer;
      ImageView ivFeedbackReplyCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackReplyCustomer == null) {
        break missingId;
      }

      id = R.id.iv_feedback_reply_pic;
      ImageView ivFeedbackReplyPic = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackReplyPic == null) {
        break missingId;
      }

      id = R.id.iv_feedback_reply_service;
      ImageView ivFeedbackReplyService = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackReplyService == null) {
        break missingId;
      }

      id = R.id.ll_feedback_reply_close;
      LinearLayout llFeedbackReplyClose = ViewBindings.findChildViewById(rootView, id);
      if (llFeedbackReplyClose == null) {
        break missingId;
      }

      id = R.id.ll_feedback_reply_content;
      LinearLayout llFeedbackReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (llFeedbackReplyContent == null) {
        break missingId;
      }

      id = R.id.tv_feedback_reply_content;
      TextView tvFeedbackReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackReplyContent == null) {
        break missingId;
      }

      id = R.id.tv_feedback_reply_date;
      TextView tvFeedbackReplyDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackReplyDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemRvFeedbackReplyBinding((ConstraintLayout) rootView, ivFeedbackReplyCustomer,
          ivFeedbackReplyPic, ivFeedbackReplyService, llFeedbackReplyClose, llFeedbackReplyContent,
          tvFeedbackReplyContent, tvFeedbackReplyDate);
    }
    // Turns the numeric ID into its resource name, in package:type/entry form, so the error
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
