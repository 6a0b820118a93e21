/*
 * Gives typed access to an inflated item_subscribe tree: a ConstraintLayout root with one
 * ImageView and five TextViews, including two separate time views. inflate creates the tree from
 * the resource and passes it to bind. bind requires every child and checks them in declaration
 * order. Apart from getRoot, the object exposes only its final fields.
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

import com.welderel.R;

public final class ItemSubscribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView isBill;

  @NonNull
  public final TextView money;

  @NonNull
  public final ImageView sel;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView time2;

  @NonNull
  public final TextView title;

  private ItemSubscribeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView isBill,
      @NonNull TextView money, @NonNull ImageView sel, @NonNull TextView time,
      @NonNull TextView time2, @NonNull TextView title) {
    this.rootView = rootView;
    this.isBill = isBill;
    this.money = money;
    this.sel = sel;
    this.time = time;
    this.time2 = time2;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise the addView call below
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribeBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress. The labeled block lets one shared exception path report
    // whichever ID caused the break.
    int id;
    missingId: {
      id = R.id.isBill;
      TextView isBill = rootView.findViewById(id);
      if (isBill == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.sel;
      ImageView sel = rootView.findViewById(id);
      if (sel == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // time2 is looked up separately from time, and both must exist or bind fails. For example,
      // the message names the time2 resource when only time is present.
      id = R.id.time2;
      TextView time2 = rootView.findViewById(id);
      if (time2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a ConstraintLayout, matching getRoot's
      // return type.
      return new ItemSubscribeBinding((ConstraintLayout) rootView, isBill, money, sel, time, time2,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
