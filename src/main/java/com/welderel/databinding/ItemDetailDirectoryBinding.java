/*
 * Gives typed access to the item_detail_directory layout: its RelativeLayout root plus the
 * content, img and line views. Inflating and binding are split. inflate builds the view tree, and
 * bind finds the three children and fails fast when one is absent.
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

/**
 * The constructor is private, so only bind creates instances. Every field therefore points at a
 * view that was actually found in the tree.
 */
public final class ItemDetailDirectoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView img;

  @NonNull
  public final View line;

  private ItemDetailDirectoryBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull ImageView img, @NonNull View line) {
    this.rootView = rootView;
    this.content = content;
    this.img = img;
    this.line = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout params can be worked out from it.
    // Attaching happens separately through addView.
    View root = inflater.inflate(R.layout.item_detail_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailDirectoryBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches the root and its descendants. The order content, img, line decides
    // which ID the error names. If img and line are both missing, only img appears in the message.
    missingId: {
      id = R.id.content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new ItemDetailDirectoryBinding((RelativeLayout) rootView, content, img, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
