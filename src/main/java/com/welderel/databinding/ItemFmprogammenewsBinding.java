/*
 * Binds the item_fmprogammenews layout with the same views and lookup order as
 * ItemFmprogammeBinding, minus num. inflate builds the tree under a LinearLayout root and
 * optionally adds it to a parent, then hands it to bind. bind checks six IDs and throws, naming
 * the first one not found.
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
import androidx.viewbinding.ViewBinding;

import com.welderel.R;

/**
 * Instances come only from bind, through the private constructor. Each public field refers to a
 * view inside the root tree.
 */
public final class ItemFmprogammenewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imLogo;

  @NonNull
  public final TextView tvBf;

  @NonNull
  public final TextView tvLl;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemFmprogammenewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imLogo,
      @NonNull TextView tvBf, @NonNull TextView tvLl, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imLogo = imLogo;
    this.tvBf = tvBf;
    this.tvLl = tvLl;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFmprogammenewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFmprogammenewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params even though attaching is left to
    // addView below. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_fmprogammenews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFmprogammenewsBinding bind(@NonNull View rootView) {
    int id;
    // Order im_logo, tv_bf, tv_ll, tv_status, tv_time, tv_title. If both tv_ll and tv_time are
    // missing, the break at tv_ll leaves id at tv_ll, so the message names tv_ll only.
    missingId: {
      id = R.id.im_logo;
      ImageView imLogo = (ImageView) rootView.findViewById(id);
      if (imLogo == null) {
        break missingId;
      }

      id = R.id.tv_bf;
      // The cast throws ClassCastException if the view with this ID is not a TextView.
      TextView tvBf = (TextView) rootView.findViewById(id);
      if (tvBf == null) {
        break missingId;
      }

      id = R.id.tv_ll;
      TextView tvLl = (TextView) rootView.findViewById(id);
      if (tvLl == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemFmprogammenewsBinding((LinearLayout) rootView, imLogo, tvBf, tvLl, tvStatus,
          tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the full resource name of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
