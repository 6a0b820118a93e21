/*
 * Maps the on-sale pay product item layout, rooted at a FrameLayout, onto final fields for a card,
 * two layouts and five text views. The inflate overloads produce the root and pass it to bind.
 * bind checks each of the eight children in declaration order and only then calls the private
 * constructor. If any child is absent, bind throws a NullPointerException carrying that child's
 * resource name, so no binding is ever returned with a null field.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welderel.R;

public final class ItemRvOnSalePayProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvDiscount;

  /**
   * The view with id fl_original_price must be a ConstraintLayout, since bind assigns it to a
   * variable of that type and a different view class fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout flOriginalPrice;

  @NonNull
  public final LinearLayout llProductParent;

  @NonNull
  public final TextView tvAliasName;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductOriginalPrice;

  @NonNull
  public final TextView tvProductPrice;

  /**
   * Private, so bind is the only way to build one, and bind passes only views it has already
   * null-checked.
   */
  private ItemRvOnSalePayProductBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvDiscount, @NonNull ConstraintLayout flOriginalPrice,
      @NonNull LinearLayout llProductParent, @NonNull TextView tvAliasName,
      @NonNull TextView tvLabel, @NonNull TextView tvProductName,
      @NonNull TextView tvProductOriginalPrice, @NonNull TextView tvProductPrice) {
    this.rootView = rootView;
    this.cvDiscount = cvDiscount;
    this.flOriginalPrice = flOriginalPrice;
    this.llProductParent = llProductParent;
    this.tvAliasName = tvAliasName;
    this.tvLabel = tvLabel;
    this.tvProductName = tvProductName;
    this.tvProductOriginalPrice = tvProductOriginalPrice;
    this.tvProductPrice = tvProductPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvOnSalePayProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvOnSalePayProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root, not the parent, comes back for bind. The parent only lends
    // layout params, and it must be non-null when attachToParent is true because addView is called
    // on it.
    View root = inflater.inflate(R.layout.item_rv_on_sale_pay_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvOnSalePayProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order here decides which id is reported: with cv_discount and tv_label both missing, the
    // break after cv_discount fires first and the message names cv_discount.
    missingId: {
      id = R.id.cv_discount;
      CardView cvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (cvDiscount == null) {
        break missingId;
      }

      id = R.id.fl_original_price;
      ConstraintLayout flOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (flOriginalPrice == null) {
        break missingId;
      }

      id = R.id.ll_product_parent;
      LinearLayout llProductParent = ViewBindings.findChildViewById(rootView, id);
      if (llProductParent == null) {
        break missingId;
      }

      id = R.id.tv_alias_name;
      TextView tvAliasName = ViewBindings.findChildViewById(rootView, id);
      if (tvAliasName == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_original_price;
      TextView tvProductOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      // All eight lookups succeeded. A root that is not a FrameLayout makes this cast throw
      // ClassCastException.
      return new ItemRvOnSalePayProductBinding((FrameLayout) rootView, cvDiscount, flOriginalPrice,
          llProductParent, tvAliasName, tvLabel, tvProductName, tvProductOriginalPrice,
          tvProductPrice);
    }
    // The numeric id is resolved to its resource name so the message names the absent child rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
