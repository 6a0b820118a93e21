/*
 * Binds the views of the order list item layout to typed fields so callers reach each button,
 * image, text and divider without repeated lookups. Callers start with an inflate overload, or
 * call bind directly with a view that is already inflated. inflate creates the root and hands it
 * to bind. bind looks up all fourteen children by id and passes them to the private constructor.
 * Every field is final and set once, so a binding stays tied to the view tree it was made from,
 * and a missing child makes bind throw instead of returning a partial binding.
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

public final class ItemRvMyOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnTransformNum;

  @NonNull
  public final ImageView ivProductPic;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPayPriceDesc;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDivider1;

  private ItemRvMyOrderBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnConfirm,
      @NonNull MaterialButton btnDelete, @NonNull MaterialButton btnTransformNum,
      @NonNull ImageView ivProductPic, @NonNull TextView tvOrderNo, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvPayPrice, @NonNull TextView tvPayPriceDesc,
      @NonNull TextView tvProductCount, @NonNull TextView tvProductName,
      @NonNull TextView tvProductPrice, @NonNull TextView tvStoreName, @NonNull View vDivider,
      @NonNull View vDivider1) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnDelete = btnDelete;
    this.btnTransformNum = btnTransformNum;
    this.ivProductPic = ivProductPic;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPayPrice = tvPayPrice;
    this.tvPayPriceDesc = tvPayPriceDesc;
    this.tvProductCount = tvProductCount;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvStoreName = tvStoreName;
    this.vDivider = vDivider;
    this.vDivider1 = vDivider1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent; callers that need
    // them use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is wanted, because LayoutInflater returns the
    // parent rather than the layout root when it attaches itself, and bind needs the root. Passing
    // the parent still lets the root take its layout params from it.
    View root = inflater.inflate(R.layout.item_rv_my_order, parent, false);
    // Attaching is done by hand here, so parent must be non-null whenever attachToParent is true,
    // since it is dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvMyOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before calling findChildViewById, so a break always leaves id naming the
    // view that failed. Lookups run in field order, so if btn_confirm and tv_store_name were both
    // absent the error would name btn_confirm.
    missingId: {
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_transform_num;
      MaterialButton btnTransformNum = ViewBindings.findChildViewById(rootView, id);
      if (btnTransformNum == null) {
        break missingId;
      }

      id = R.id.iv_product_pic;
      ImageView ivProductPic = ViewBindings.findChildViewById(rootView, id);
      if (ivProductPic == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_price_desc;
      TextView tvPayPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPriceDesc == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_divider1;
      View vDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider1 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. If rootView is not a ConstraintLayout
      // the cast throws ClassCastException rather than the missing-view error.
      return new ItemRvMyOrderBinding((ConstraintLayout) rootView, btnConfirm, btnDelete,
          btnTransformNum, ivProductPic, tvOrderNo, tvOrderStatus, tvPayPrice, tvPayPriceDesc,
          tvProductCount, tvProductName, tvProductPrice, tvStoreName, vDivider, vDivider1);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the child, for example ending in id/btn_delete when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
