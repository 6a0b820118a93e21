/*
 * Binds the item_fmprogamme layout to a holder with its LinearLayout root, one image and six text
 * views. inflate creates the tree, optionally attaches it, and passes it to bind. bind resolves
 * the seven children by ID in a fixed order and throws on the first one absent, so callers receive
 * either a fully populated holder or an exception.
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

/**
 * Every view field is public, final and set once in the private constructor. The holder is only a
 * fixed set of references and keeps no other state.
 */
public final class ItemFmprogammeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imLogo;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView tvBf;

  @NonNull
  public final TextView tvLl;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemFmprogammeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imLogo,
      @NonNull TextView num, @NonNull TextView tvBf, @NonNull TextView tvLl,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imLogo = imLogo;
    this.num = num;
    this.tvBf = tvBf;
    this.tvLl = tvLl;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFmprogammeBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload always returns a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFmprogammeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater is never requested. The manual addView below is the only
    // attach path, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fmprogamme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFmprogammeBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in order: im_logo, num, tv_bf, tv_ll, tv_status, tv_time, tv_title. The
    // label lets any failed check jump straight to the error path with id naming the failing view.
    missingId: {
      id = R.id.im_logo;
      ImageView imLogo = (ImageView) rootView.findViewById(id);
      if (imLogo == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = (TextView) rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      id = R.id.tv_bf;
      TextView tvBf = (TextView) rootView.findViewById(id);
      if (tvBf == null) {
        break missingId;
      }

      id = R.id.tv_ll;
      TextView tvLl = (TextView) rootView.findViewById(id);
      if (tvLl == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the top view of the tree is a LinearLayout.
      return new ItemFmprogammeBinding((LinearLayout) rootView, imLogo, num, tvBf, tvLl, tvStatus,
          tvTime, tvTitle);
    }
    // The resource name is looked up only on failure, so a successful bind never touches
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
