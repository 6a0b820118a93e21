/*
 * Binds the item_home_data layout to a holder with a RelativeLayout root, two text views, three
 * images and a VerticalScrolledListview. inflate creates the tree and may add it to a parent, then
 * calls bind. bind resolves six IDs in a fixed order and throws, naming the first one not found,
 * so a returned holder never has null fields.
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
import com.welderel.widget.VerticalScrolledListview;

/**
 * 数据
 */
public final class ItemHomeDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView data;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView riLi;

  /**
   * Typed as the app's own VerticalScrolledListview, so the layout must declare that class, or a
   * subclass, under this ID.
   */
  @NonNull
  public final VerticalScrolledListview verScrollText;

  @NonNull
  public final TextView year;

  private ItemHomeDataBinding(@NonNull RelativeLayout rootView, @NonNull TextView data,
      @NonNull ImageView icon, @NonNull ImageView play, @NonNull ImageView riLi,
      @NonNull VerticalScrolledListview verScrollText, @NonNull TextView year) {
    this.rootView = rootView;
    this.data = data;
    this.icon = icon;
    this.play = play;
    this.riLi = riLi;
    this.verScrollText = verScrollText;
    this.year = year;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done below, and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDataBinding bind(@NonNull View rootView) {
    int id;
    // Checks data, icon, play, riLi, verScrollText, year. If play and year are both missing, the
    // scan stops at play and only play is reported.
    missingId: {
      id = R.id.data;
      TextView data = (TextView) rootView.findViewById(id);
      if (data == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = (ImageView) rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.riLi;
      ImageView riLi = (ImageView) rootView.findViewById(id);
      if (riLi == null) {
        break missingId;
      }

      id = R.id.verScrollText;
      // This cast throws ClassCastException if the view with this ID is some other type.
      VerticalScrolledListview verScrollText =
          (VerticalScrolledListview) rootView.findViewById(id);
      if (verScrollText == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = (TextView) rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the tree's top view is a RelativeLayout.
      return new ItemHomeDataBinding((RelativeLayout) rootView, data, icon, play, riLi,
          verScrollText, year);
    }
    // The ID is turned into its resource name only on this failure path, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
