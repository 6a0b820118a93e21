/*
 * Wraps the dialog_chiocepay layout, whose top view is a LinearLayout, as typed fields: two image
 * views, two nested LinearLayouts and four text views. The inflate overloads build the view tree
 * and pass it to bind. bind finds all eight children by id before calling the private constructor,
 * so no field of a returned binding is null.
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

public final class DialogChiocepayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imChioce1;

  @NonNull
  public final ImageView imChioce2;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final TextView tvDj;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvYprice;

  @NonNull
  public final TextView tvZj;

  private DialogChiocepayBinding(@NonNull LinearLayout rootView, @NonNull ImageView imChioce1,
      @NonNull ImageView imChioce2, @NonNull LinearLayout llFirst, @NonNull LinearLayout llSecond,
      @NonNull TextView tvDj, @NonNull TextView tvSure, @NonNull TextView tvYprice,
      @NonNull TextView tvZj) {
    this.rootView = rootView;
    this.imChioce1 = imChioce1;
    this.imChioce2 = imChioce2;
    this.llFirst = llFirst;
    this.llSecond = llSecond;
    this.tvDj = tvDj;
    this.tvSure = tvSure;
    this.tvYprice = tvYprice;
    this.tvZj = tvZj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChiocepayBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new tree without a parent, so its root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChiocepayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only drives layout-param creation here; the single attach happens in addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_chiocepay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChiocepayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The eight lookups run in field order and stop at the first null, leaving id on that child
    // for the error below.
    missingId: {
      id = R.id.im_chioce1;
      ImageView imChioce1 = rootView.findViewById(id);
      if (imChioce1 == null) {
        break missingId;
      }

      id = R.id.im_chioce2;
      ImageView imChioce2 = rootView.findViewById(id);
      if (imChioce2 == null) {
        break missingId;
      }

      id = R.id.ll_first;
      LinearLayout llFirst = rootView.findViewById(id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.ll_second;
      LinearLayout llSecond = rootView.findViewById(id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.tv_dj;
      TextView tvDj = rootView.findViewById(id);
      if (tvDj == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_yprice;
      TextView tvYprice = rootView.findViewById(id);
      if (tvYprice == null) {
        break missingId;
      }

      id = R.id.tv_zj;
      TextView tvZj = rootView.findViewById(id);
      if (tvZj == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the layout's top view is not a LinearLayout, even
      // if every child was found.
      return new DialogChiocepayBinding((LinearLayout) rootView, imChioce1, imChioce2, llFirst,
          llSecond, tvDj, tvSure, tvYprice, tvZj);
    }
    // Example: with im_chioce2 absent, only im_chioce1 was found, id holds R.id.im_chioce2, and
    // its package:type/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
