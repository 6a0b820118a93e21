/*
 * Wraps an inflated dialog_more_layout tree and exposes its eight id-bearing children as typed
 * final fields set once in the private constructor. Both inflate overloads end in bind. bind looks
 * each child up beneath the root in a fixed order, then either builds the binding or throws,
 * naming the first id it could not find. The root must be a RelativeLayout, because bind casts it
 * unchecked after every lookup has passed.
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
import androidx.viewbinding.ViewBindings;

import com.welderel.R;

public final class DialogMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView imgYejian;

  @NonNull
  public final LinearLayout mulu;

  @NonNull
  public final View nightView;

  /**
   * This is a child LinearLayout whose id is root. It is a different object from the
   * RelativeLayout that getRoot() returns, even though the names match.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvYejian;

  @NonNull
  public final LinearLayout yejian;

  @NonNull
  public final LinearLayout ziti;

  private DialogMoreLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull ImageView imgYejian, @NonNull LinearLayout mulu, @NonNull View nightView,
      @NonNull LinearLayout root, @NonNull TextView tvYejian, @NonNull LinearLayout yejian,
      @NonNull LinearLayout ziti) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.imgYejian = imgYejian;
    this.mulu = mulu;
    this.nightView = nightView;
    this.root = root;
    this.tvYejian = tvYejian;
    this.yejian = yejian;
    this.ziti = ziti;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the new root from that container. The
   * false flag leaves attaching to addView below. parent must be non-null whenever attachToParent
   * is true, since it is dereferenced there.
   */
  @NonNull
  public static DialogMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // Example: if cancel is found but img_yejian is not, id now holds R.id.img_yejian, so the
      // exception names that resource. mulu, nightView and the later ids are never searched.
      id = R.id.img_yejian;
      ImageView imgYejian = ViewBindings.findChildViewById(rootView, id);
      if (imgYejian == null) {
        break missingId;
      }

      id = R.id.mulu;
      LinearLayout mulu = ViewBindings.findChildViewById(rootView, id);
      if (mulu == null) {
        break missingId;
      }

      id = R.id.nightView;
      View nightView = ViewBindings.findChildViewById(rootView, id);
      if (nightView == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_yejian;
      TextView tvYejian = ViewBindings.findChildViewById(rootView, id);
      if (tvYejian == null) {
        break missingId;
      }

      id = R.id.yejian;
      LinearLayout yejian = ViewBindings.findChildViewById(rootView, id);
      if (yejian == null) {
        break missingId;
      }

      id = R.id.ziti;
      LinearLayout ziti = ViewBindings.findChildViewById(rootView, id);
      if (ziti == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups succeed. A root that is not a
      // RelativeLayout throws ClassCastException here instead of the missing-view exception.
      return new DialogMoreLayoutBinding((RelativeLayout) rootView, cancel, imgYejian, mulu,
          nightView, root, tvYejian, yejian, ziti);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
