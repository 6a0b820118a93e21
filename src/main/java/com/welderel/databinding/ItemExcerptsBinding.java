/*
 * Holds typed references to six children of the item_excerpts layout under a RelativeLayout root.
 * Callers either inflate a fresh tree, optionally adding it to a parent, or bind a tree that
 * already exists. Both routes end in bind, which checks each child ID in turn and throws
 * NullPointerException naming the first one missing.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;

/**
 * 摘录
 */
public final class ItemExcerptsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView from;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ImageView sel;

  @NonNull
  public final TextView time;

  /**
   * This constructor is private and is reached only from bind, once every lookup has succeeded. So
   * no field is ever null.
   */
  private ItemExcerptsBinding(@NonNull RelativeLayout rootView, @NonNull TextView comment,
      @NonNull TextView content, @NonNull TextView from, @NonNull LinearLayout ll,
      @NonNull ImageView sel, @NonNull TextView time) {
    this.rootView = rootView;
    this.comment = comment;
    this.content = content;
    this.from = from;
    this.ll = ll;
    this.sel = sel;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExcerptsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExcerptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. When attachToParent is true, the addView call below
    // throws if parent is null.
    View root = inflater.inflate(R.layout.item_excerpts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExcerptsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go comment, content, from, ll, sel, time. If only time is missing, five lookups
    // succeed, then id becomes R.id.time, the break skips the constructor, and the message names
    // time.
    missingId: {
      id = R.id.comment;
      TextView comment = (TextView) rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.from;
      TextView from = (TextView) rootView.findViewById(id);
      if (from == null) {
        break missingId;
      }

      id = R.id.ll;
      // Each cast throws ClassCastException if the view with that ID has a different type. Here,
      // ll must be a LinearLayout or a subclass of it.
      LinearLayout ll = (LinearLayout) rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.sel;
      ImageView sel = (ImageView) rootView.findViewById(id);
      if (sel == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      return new ItemExcerptsBinding((RelativeLayout) rootView, comment, content, from, ll, sel,
          time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // concat joins the fixed prefix with the resolved name, giving a message such as "Missing
    // required view with ID: package:id/time".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
