/*
 * Wraps an inflated dialog_vip_try_get_layout tree with a ConstraintLayout root. It exposes one
 * ImageView and five TextViews as typed final fields. Both inflate overloads create the tree and
 * defer to bind, which resolves the six ids in a fixed order beneath the root. bind builds the
 * binding only when every id is present; otherwise it throws, naming the first absent one.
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

public final class DialogVipTryGetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * img_close is the only ImageView lookup; the other five children are TextViews.
   */
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDayNum;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private DialogVipTryGetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull TextView tvContent, @NonNull TextView tvDayNum,
      @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tvContent = tvContent;
    this.tvDayNum = tvDayNum;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipTryGetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so attachment happens only through addView, and
   * only when parent is non-null and the flag is true.
   */
  @NonNull
  public static DialogVipTryGetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vip_try_get_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipTryGetLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Example: with img_close and tv_content present but tv_day_num absent, the block exits
      // here. tv_left, tv_right and tv_title are never looked up.
      id = R.id.tv_day_num;
      TextView tvDayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNum == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens after all six lookups, so a wrong root class surfaces
      // as ClassCastException only once the children are all found.
      return new DialogVipTryGetLayoutBinding((ConstraintLayout) rootView, imgClose, tvContent,
          tvDayNum, tvLeft, tvRight, tvTitle);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // package:id/tv_day_num rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
