/*
 * Maps an inflated item_singles tree, whose root is a ConstraintLayout, to seven typed child
 * references: two ImageViews and five TextViews. Both inflate overloads end in bind, which looks
 * up img, isBill, money, num, sel, time and title one by one. It stops at the first ID that
 * findViewById cannot find. On success, every reference is final and non-null; on failure, a
 * NullPointerException carries the missing view's resource name.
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

public final class ItemSinglesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView isBill;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView num;

  @NonNull
  public final ImageView sel;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ItemSinglesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull TextView isBill, @NonNull TextView money, @NonNull TextView num,
      @NonNull ImageView sel, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.img = img;
    this.isBill = isBill;
    this.money = money;
    this.num = num;
    this.sel = sel;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSinglesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result stays detached until the caller adds getRoot()
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSinglesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent straight to the inflater would make it return parent instead of the
    // new root when true. So false is passed here and addView is called separately.
    View root = inflater.inflate(R.layout.item_singles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSinglesBinding bind(@NonNull View rootView) {
    // If img, isBill and money are found but num is not, the break leaves id at R.id.num and the
    // message names that resource.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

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

      id = R.id.num;
      TextView num = rootView.findViewById(id);
      if (num == null) {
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

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // findViewById also matches the root itself. A child lookup whose ID equals the root's own
      // ID would therefore resolve to the root, and this cast decides the root type.
      return new ItemSinglesBinding((ConstraintLayout) rootView, img, isBill, money, num, sel, time,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
