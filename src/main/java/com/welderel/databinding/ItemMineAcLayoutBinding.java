/*
 * Wraps an inflated item_mine_ac_layout tree, a ConstraintLayout holding one ImageView and three
 * TextViews, as typed final fields. inflate creates the tree and passes it to bind. bind finds
 * img_ac, tv_ac_day, tv_ac_time and tv_ac_title in that order beneath the root, then builds the
 * binding. If any id is absent, it throws, naming that id.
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

public final class ItemMineAcLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAc;

  /**
   * tvAcDay, tvAcTime and tvAcTitle are all TextViews and are resolved in that order after imgAc.
   */
  @NonNull
  public final TextView tvAcDay;

  @NonNull
  public final TextView tvAcTime;

  @NonNull
  public final TextView tvAcTitle;

  private ItemMineAcLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAc,
      @NonNull TextView tvAcDay, @NonNull TextView tvAcTime, @NonNull TextView tvAcTitle) {
    this.rootView = rootView;
    this.imgAc = imgAc;
    this.tvAcDay = tvAcDay;
    this.tvAcTime = tvAcTime;
    this.tvAcTitle = tvAcTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineAcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent gives the root layout params from that container even when it is not attached.
   * A true flag with a null parent throws at addView.
   */
  @NonNull
  public static ItemMineAcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_ac_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineAcLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.img_ac;
      ImageView imgAc = ViewBindings.findChildViewById(rootView, id);
      if (imgAc == null) {
        break missingId;
      }

      // Example: if img_ac exists but tv_ac_day does not, id holds R.id.tv_ac_day when the block
      // exits. tv_ac_time and tv_ac_title are then skipped.
      id = R.id.tv_ac_day;
      TextView tvAcDay = ViewBindings.findChildViewById(rootView, id);
      if (tvAcDay == null) {
        break missingId;
      }

      id = R.id.tv_ac_time;
      TextView tvAcTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAcTime == null) {
        break missingId;
      }

      id = R.id.tv_ac_title;
      TextView tvAcTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAcTitle == null) {
        break missingId;
      }

      // All four children are non-null at this point; the root is cast to ConstraintLayout only
      // now.
      return new ItemMineAcLayoutBinding((ConstraintLayout) rootView, imgAc, tvAcDay, tvAcTime,
          tvAcTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
