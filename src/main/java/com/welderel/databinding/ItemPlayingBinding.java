/*
 * Binds the item_playing layout to its RelativeLayout root and five child views: two images, two
 * nested RelativeLayouts and one text view. inflate with a parent inflates without attaching,
 * optionally adds the root to the parent, then hands it to bind. bind checks each ID in turn and
 * constructs the binding only when none is missing; otherwise it throws a NullPointerException
 * naming the absent view.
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

public final class ItemPlayingBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout. Because bind casts to that type, any other root
   * type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imColse;

  @NonNull
  public final ImageView imIntoplaying;

  @NonNull
  public final RelativeLayout rlBf;

  @NonNull
  public final RelativeLayout rlBofang;

  @NonNull
  public final TextView tvText;

  private ItemPlayingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imColse,
      @NonNull ImageView imIntoplaying, @NonNull RelativeLayout rlBf,
      @NonNull RelativeLayout rlBofang, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.imColse = imColse;
    this.imIntoplaying = imIntoplaying;
    this.rlBf = rlBf;
    this.rlBofang = rlBofang;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when no container is at hand. The root stays detached and gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not the parent. bind can only
    // cast and search the layout root.
    View root = inflater.inflate(R.layout.item_playing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.im_colse;
      ImageView imColse = rootView.findViewById(id);
      if (imColse == null) {
        break missingId;
      }

      id = R.id.im_intoplaying;
      ImageView imIntoplaying = rootView.findViewById(id);
      if (imIntoplaying == null) {
        break missingId;
      }

      id = R.id.rl_bf;
      RelativeLayout rlBf = rootView.findViewById(id);
      if (rlBf == null) {
        break missingId;
      }

      id = R.id.rl_bofang;
      RelativeLayout rlBofang = rootView.findViewById(id);
      if (rlBofang == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemPlayingBinding((RelativeLayout) rootView, imColse, imIntoplaying, rlBf,
          rlBofang, tvText);
    }
    // If the first four views are found and tv_text is absent, id still equals R.id.tv_text, so
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
