/*
 * Binds the on-sale payment screen's layout to typed view references. inflate builds the view tree
 * from the layout resource and hands its root to bind. bind looks up fifteen required views by id
 * and passes them, with the NestedScrollView root, into the private constructor. Callers then read
 * the public final fields and getRoot, and no field changes after construction. Binding succeeds
 * or fails as a whole: a missing view raises a NullPointerException naming the first absent id, so
 * either every reference is set or no instance exists.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welderel.R;

public final class ActivityOnSalePayBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final TextView cbProtocol;

  @NonNull
  public final CardView cvSubmit;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final LinearLayoutCompat llCountdownTime;

  @NonNull
  public final LinearLayoutCompat llProduct;

  @NonNull
  public final RadioButton rbAlipay;

  @NonNull
  public final RadioButton rbWx;

  @NonNull
  public final RadioGroup rgPay;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView tvChooseCoupon;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSavePrice;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument
   * for null.
   */
  private ActivityOnSalePayBinding(@NonNull NestedScrollView rootView, @NonNull CheckBox cbAgree,
      @NonNull TextView cbProtocol, @NonNull CardView cvSubmit, @NonNull ImageView ivBanner,
      @NonNull LinearLayoutCompat llCountdownTime, @NonNull LinearLayoutCompat llProduct,
      @NonNull RadioButton rbAlipay, @NonNull RadioButton rbWx, @NonNull RadioGroup rgPay,
      @NonNull RecyclerView rvProduct, @NonNull TextView tvChooseCoupon, @NonNull TextView tvEndTime,
      @NonNull TextView tvIntroduce, @NonNull TextView tvPrice, @NonNull TextView tvSavePrice) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.cbProtocol = cbProtocol;
    this.cvSubmit = cvSubmit;
    this.ivBanner = ivBanner;
    this.llCountdownTime = llCountdownTime;
    this.llProduct = llProduct;
    this.rbAlipay = rbAlipay;
    this.rbWx = rbWx;
    this.rgPay = rgPay;
    this.rvProduct = rvProduct;
    this.tvChooseCoupon = tvChooseCoupon;
    this.tvEndTime = tvEndTime;
    this.tvIntroduce = tvIntroduce;
    this.tvPrice = tvPrice;
    this.tvSavePrice = tvSavePrice;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnSalePayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without layout params from any container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnSalePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is left false here and done below by hand, so the returned root is always the
    // inflated layout and not the parent.
    View root = inflater.inflate(R.layout.activity_on_sale_pay, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnSalePayBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. If both cb_protocol and tv_price
      // were absent, the message would name cb_protocol, since the search stops at the first null.
      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.cb_protocol;
      TextView cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.cv_submit;
      CardView cvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (cvSubmit == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ll_countdown_time;
      LinearLayoutCompat llCountdownTime = ViewBindings.findChildViewById(rootView, id);
      if (llCountdownTime == null) {
        break missingId;
      }

      id = R.id.ll_product;
      LinearLayoutCompat llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.rb_alipay;
      RadioButton rbAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rbAlipay == null) {
        break missingId;
      }

      id = R.id.rb_wx;
      RadioButton rbWx = ViewBindings.findChildViewById(rootView, id);
      if (rbWx == null) {
        break missingId;
      }

      id = R.id.rg_pay;
      RadioGroup rgPay = ViewBindings.findChildViewById(rootView, id);
      if (rgPay == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.tv_choose_coupon;
      TextView tvChooseCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCoupon == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_save_price;
      TextView tvSavePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePrice == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException if the
      // view passed in is not a NestedScrollView.
      return new ActivityOnSalePayBinding((NestedScrollView) rootView, cbAgree, cbProtocol, cvSubmit,
          ivBanner, llCountdownTime, llProduct, rbAlipay, rbWx, rgPay, rvProduct, tvChooseCoupon,
          tvEndTime, tvIntroduce, tvPrice, tvSavePrice);
    }
    // id still holds the last id tried, which is the missing one; getResourceName turns it into
    // the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
