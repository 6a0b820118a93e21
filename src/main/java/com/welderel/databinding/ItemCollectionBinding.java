/*
 * Gives item code typed access to the item_collection layout: a ConstraintLayout root with images
 * img and sel and text views noUseContent and pay. inflate creates the tree and hands the root to
 * bind. bind resolves the four ids in order and either returns a holder with all of them or
 * throws, naming the first missing id.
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

public final class ItemCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView noUseContent;

  @NonNull
  public final TextView pay;

  @NonNull
  public final ImageView sel;

  /**
   * Private, so every instance comes from bind with all four references already checked as
   * non-null.
   */
  private ItemCollectionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull TextView noUseContent, @NonNull TextView pay, @NonNull ImageView sel) {
    this.rootView = rootView;
    this.img = img;
    this.noUseContent = noUseContent;
    this.pay = pay;
    this.sel = sel;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent, leaving attachment and layout params to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.noUseContent;
      TextView noUseContent = rootView.findViewById(id);
      if (noUseContent == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = rootView.findViewById(id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.sel;
      ImageView sel = rootView.findViewById(id);
      if (sel == null) {
        break missingId;
      }

      return new ItemCollectionBinding((ConstraintLayout) rootView, img, noUseContent, pay, sel);
    }
    // Example: if img is found but noUseContent is not, id is R.id.noUseContent at the break. pay
    // and sel are not searched, and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
