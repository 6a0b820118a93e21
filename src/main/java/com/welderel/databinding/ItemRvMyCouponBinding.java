/*
 * Binds the coupon row layout, which has a FrameLayout root, to a submit button, four text views
 * for date, price, title and unit, and a plain line view. inflate builds item_rv_my_coupon without
 * attaching, optionally adds it to the parent, and returns bind's result. bind looks up the six
 * IDs in order and builds the binding only when all are found. Otherwise it throws a
 * NullPointerException with the name of the first missing ID.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welderel.R;
import com.google.android.material.button.MaterialButton;

public final class ItemRvMyCouponBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * Held as a plain View, so any view type with ID v_line satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private ItemRvMyCouponBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnSubmit,
      @NonNull TextView tvDate, @NonNull TextView tvPrice, @NonNull TextView tvTitle,
      @NonNull TextView tvUnit, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.tvDate = tvDate;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rv_my_coupon, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvMyCouponBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the error path with id unchanged from that lookup.
    missingId: {
      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new ItemRvMyCouponBinding((FrameLayout) rootView, btnSubmit, tvDate, tvPrice, tvTitle,
          tvUnit, vLine);
    }
    // Reached only after a break; the name of the missing ID goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
