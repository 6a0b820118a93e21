/*
 * Binds the lottery list row layout to a submit button, picture card, image and three text views
 * for days, name and status, under a ConstraintLayout root. Both inflate forms build
 * item_rv_lottery_list and defer to bind; the single-argument form uses no parent and never
 * attaches. bind resolves the six IDs in declaration order. It stops at the first missing one with
 * a NullPointerException carrying its resource name, so a partly bound object is never created.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welderel.R;
import com.google.android.material.button.MaterialButton;

public final class ItemRvLotteryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final CardView cvPic;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  private ItemRvLotteryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull CardView cvPic, @NonNull ImageView ivPic,
      @NonNull TextView tvDays, @NonNull TextView tvName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cvPic = cvPic;
    this.ivPic = ivPic;
    this.tvDays = tvDays;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind cast, which is the view to hand to a list holder.
    return rootView;
  }

  @NonNull
  public static ItemRvLotteryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvLotteryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; when true, the root is added below through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_lottery_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvLotteryListBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, used for the error message after a break.
    int id;
    missingId: {
      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cv_pic;
      CardView cvPic = ViewBindings.findChildViewById(rootView, id);
      if (cvPic == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // All six views are present here; a root that is not a ConstraintLayout raises
      // ClassCastException at this cast.
      return new ItemRvLotteryListBinding((ConstraintLayout) rootView, btnSubmit, cvPic, ivPic,
          tvDays, tvName, tvStatus);
    }
    // Reached only through a break, so id is the first view in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
