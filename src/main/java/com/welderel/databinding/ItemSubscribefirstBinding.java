/*
 * Binds an inflated item_subscribefirst tree: a LinearLayout root with an ImageView and two
 * TextViews. The llBack field is the root itself, not a child looked up by ID. bind checks
 * im_logo, then takes the root as llBack, then checks tv_name and tv_sum. It throws with the first
 * missing ID's name.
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

public final class ItemSubscribefirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imLogo;

  /**
   * The same object that getRoot() returns, so changes made through either reference affect one
   * view.
   */
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSum;

  private ItemSubscribefirstBinding(@NonNull LinearLayout rootView, @NonNull ImageView imLogo,
      @NonNull LinearLayout llBack, @NonNull TextView tvName, @NonNull TextView tvSum) {
    this.rootView = rootView;
    this.imLogo = imLogo;
    this.llBack = llBack;
    this.tvName = tvName;
    this.tvSum = tvSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribefirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribefirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated root rather than parent. That root is what bind
    // must receive, because llBack is taken from it directly.
    View root = inflater.inflate(R.layout.item_subscribefirst, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribefirstBinding bind(@NonNull View rootView) {
    // llBack needs no lookup, so id never holds an ID for it. A failure after im_logo reports
    // tv_name or tv_sum.
    int id;
    missingId: {
      id = R.id.im_logo;
      ImageView imLogo = rootView.findViewById(id);
      if (imLogo == null) {
        break missingId;
      }

      // The root view itself serves as llBack.
      LinearLayout llBack = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      TextView tvSum = rootView.findViewById(id);
      if (tvSum == null) {
        break missingId;
      }

      // The root is cast twice, once for llBack and once here. If it is not a LinearLayout, the
      // first cast has already thrown ClassCastException.
      return new ItemSubscribefirstBinding((LinearLayout) rootView, imLogo, llBack, tvName, tvSum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
