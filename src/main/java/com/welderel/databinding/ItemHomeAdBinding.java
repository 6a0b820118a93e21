/*
 * Wraps the item_home_ad layout with its ConstraintLayout root and the desc, img1 and tip views.
 * Callers inflate a new tree or bind an existing one. Both paths meet in bind, which throws naming
 * the first missing ID.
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

/**
 * All fields are final and filled only through bind's call to the private constructor.
 */
public final class ItemHomeAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final TextView tip;

  private ItemHomeAdBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
      @NonNull ImageView img1, @NonNull TextView tip) {
    this.rootView = rootView;
    this.desc = desc;
    this.img1 = img1;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root carries no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the code below adds the root
    // itself and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAdBinding bind(@NonNull View rootView) {
    int id;
    // Order desc, img1, tip. If only tip is missing, id ends as R.id.tip and the message names it.
    missingId: {
      id = R.id.desc;
      TextView desc = (TextView) rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = (ImageView) rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = (TextView) rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and each child must match its cast type, or a
      // ClassCastException is thrown.
      return new ItemHomeAdBinding((ConstraintLayout) rootView, desc, img1, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
