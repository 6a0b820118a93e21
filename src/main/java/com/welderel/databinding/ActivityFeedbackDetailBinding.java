/*
 * Gives typed access to seven views of the activity_feedback_detail layout below a LinearLayout
 * root: two MaterialButtons, an EditText, a FrameLayout, an ImageView, a nested LinearLayout and a
 * RecyclerView. inflate builds the tree and passes its root to bind, which resolves the ids one
 * after another in a fixed order. All seven must be found for bind to return. Otherwise it throws
 * a NullPointerException that carries the resource name of the first missing id.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welderel.R;
import com.google.android.material.button.MaterialButton;

/**
 * All state is final view references, set once in the constructor.
 */
public final class ActivityFeedbackDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnReplyAlreadySolve;

  @NonNull
  public final MaterialButton btnReplyCreate;

  @NonNull
  public final EditText etReplyContent;

  @NonNull
  public final FrameLayout flReplayTop;

  @NonNull
  public final ImageView ivReplyPickPicture;

  @NonNull
  public final LinearLayout llReplyBottom;

  @NonNull
  public final RecyclerView rvReplyContent;

  /**
   * Private, so only bind builds instances, which keeps each field non-null.
   */
  private ActivityFeedbackDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnReplyAlreadySolve, @NonNull MaterialButton btnReplyCreate,
      @NonNull EditText etReplyContent, @NonNull FrameLayout flReplayTop,
      @NonNull ImageView ivReplyPickPicture, @NonNull LinearLayout llReplyBottom,
      @NonNull RecyclerView rvReplyContent) {
    this.rootView = rootView;
    this.btnReplyAlreadySolve = btnReplyAlreadySolve;
    this.btnReplyCreate = btnReplyCreate;
    this.etReplyContent = etReplyContent;
    this.flReplayTop = flReplayTop;
    this.ivReplyPickPicture = ivReplyPickPicture;
    this.llReplyBottom = llReplyBottom;
    this.rvReplyContent = rvReplyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the call returns the inflated root; attaching, if asked, is
    // done separately by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_feedback_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so a break carries the failing id out of the block. For
    // example, with btn_reply_already_solve, btn_reply_create and et_reply_content found but
    // fl_replay_top missing, id ends as R.id.fl_replay_top and the last three ids are not
    // searched.
    missingId: {
      id = R.id.btn_reply_already_solve;
      MaterialButton btnReplyAlreadySolve = ViewBindings.findChildViewById(rootView, id);
      if (btnReplyAlreadySolve == null) {
        break missingId;
      }

      id = R.id.btn_reply_create;
      MaterialButton btnReplyCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnReplyCreate == null) {
        break missingId;
      }

      id = R.id.et_reply_content;
      EditText etReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (etReplyContent == null) {
        break missingId;
      }

      id = R.id.fl_replay_top;
      FrameLayout flReplayTop = ViewBindings.findChildViewById(rootView, id);
      if (flReplayTop == null) {
        break missingId;
      }

      id = R.id.iv_reply_pick_picture;
      ImageView ivReplyPickPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyPickPicture == null) {
        break missingId;
      }

      id = R.id.ll_reply_bottom;
      LinearLayout llReplyBottom = ViewBindings.findChildViewById(rootView, id);
      if (llReplyBottom == null) {
        break missingId;
      }

      id = R.id.rv_reply_content;
      RecyclerView rvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (rvReplyContent == null) {
        break missingId;
      }

      // All seven lookups have succeeded at this point; the cast needs the layout root to be a
      // LinearLayout.
      return new ActivityFeedbackDetailBinding((LinearLayout) rootView, btnReplyAlreadySolve,
          btnReplyCreate, etReplyContent, flReplayTop, ivReplyPickPicture, llReplyBottom,
          rvReplyContent);
    }
    // Reached only through a break, so id names the one view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
