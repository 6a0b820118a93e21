/*
 * Binds the prize row layout item_rv_fetch_prize to its two image views, ivMask and ivPic, under a
 * ConstraintLayout root. inflate builds the tree and calls bind, which checks ivMask before ivPic.
 * If either is absent, bind throws a NullPointerException naming the first one missing; the object
 * exists only when both are found.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welderel.R;

public final class ItemRvFetchPrizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final ImageView ivPic;

  private ItemRvFetchPrizeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMask,
      @NonNull ImageView ivPic) {
    this.rootView = rootView;
    this.ivMask = ivMask;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvFetchPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvFetchPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached; it is attached below only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_rv_fetch_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvFetchPrizeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it pointing at the missing view.
    missingId: {
      id = R.id.iv_mask;
      ImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // Both views were found; the cast requires the root to be a ConstraintLayout.
      return new ItemRvFetchPrizeBinding((ConstraintLayout) rootView, ivMask, ivPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
