/*
 * Holds typed references to the four child views of an inflated item_single2 tree and to its
 * RelativeLayout root. inflate builds the view tree, optionally attaches it to a parent and
 * delegates to bind. bind looks up count, cover, pay and title in that order. Once built, the
 * object's fields cannot be reassigned.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;

public final class ItemSingle2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView title;

  private ItemSingle2Binding(@NonNull RelativeLayout rootView, @NonNull TextView count,
      @NonNull ImageView cover, @NonNull TextView pay, @NonNull TextView title) {
    this.rootView = rootView;
    this.count = count;
    this.cover = cover;
    this.pay = pay;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With true, the inflater would return parent rather than the new root, so false is always
    // passed here. addView then attaches separately, and bind receives the item's own root in both
    // cases.
    View root = inflater.inflate(R.layout.item_single2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingle2Binding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the failure branch reports the view that was null
    // rather than the last one declared.
    int id;
    missingId: {
      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = rootView.findViewById(id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // All four children were found. The root is cast to RelativeLayout, which throws
      // ClassCastException for any other root type.
      return new ItemSingle2Binding((RelativeLayout) rootView, count, cover, pay, title);
    }
    // The message carries the resource name rather than the raw integer, so it can be read without
    // looking the ID up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
