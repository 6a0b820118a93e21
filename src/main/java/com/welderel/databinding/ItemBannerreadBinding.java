/*
 * Maps the item_bannerread layout to a holder with final fields for its RelativeLayout root and
 * nine children, including a nested RelativeLayout downloadBtn, a RoundProgressBar and a
 * ShadowLayout. inflate creates the tree and delegates to bind. bind searches the ids in a fixed
 * order and builds the holder only when every one resolves. Field names are the layout ids without
 * underscores and camel-cased, so im_banner, tv_isjurisdiction and vi_bg become imBanner,
 * tvIsjurisdiction and viBg.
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
import com.welderel.widget.RoundProgressBar;
import com.welderel.widget.ShadowLayout;

public final class ItemBannerreadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child RelativeLayout separate from rootView; getRoot returns the outer one.
   */
  @NonNull
  public final RelativeLayout downloadBtn;

  @NonNull
  public final ImageView downloadIv;

  @NonNull
  public final ImageView imBanner;

  @NonNull
  public final TextView name;

  @NonNull
  public final RoundProgressBar progress;

  @NonNull
  public final ShadowLayout shadow;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvIsjurisdiction;

  @NonNull
  public final ImageView viBg;

  private ItemBannerreadBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout downloadBtn, @NonNull ImageView downloadIv,
      @NonNull ImageView imBanner, @NonNull TextView name,
      @NonNull RoundProgressBar progress, @NonNull ShadowLayout shadow,
      @NonNull TextView time, @NonNull TextView tvIsjurisdiction, @NonNull ImageView viBg) {
    this.rootView = rootView;
    this.downloadBtn = downloadBtn;
    this.downloadIv = downloadIv;
    this.imBanner = imBanner;
    this.name = name;
    this.progress = progress;
    this.shadow = shadow;
    this.time = time;
    this.tvIsjurisdiction = tvIsjurisdiction;
    this.viBg = viBg;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerreadBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params, so the caller must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bannerread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerreadBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.downloadBtn;
      RelativeLayout downloadBtn = rootView.findViewById(id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.downloadIv;
      ImageView downloadIv = rootView.findViewById(id);
      if (downloadIv == null) {
        break missingId;
      }

      id = R.id.im_banner;
      ImageView imBanner = rootView.findViewById(id);
      if (imBanner == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress;
      RoundProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.shadow;
      ShadowLayout shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // Example: when the first seven lookups succeed and tv_isjurisdiction is absent, id holds
      // R.id.tv_isjurisdiction at the break. The message names it, and vi_bg is never looked up.
      id = R.id.tv_isjurisdiction;
      TextView tvIsjurisdiction = rootView.findViewById(id);
      if (tvIsjurisdiction == null) {
        break missingId;
      }

      id = R.id.vi_bg;
      ImageView viBg = rootView.findViewById(id);
      if (viBg == null) {
        break missingId;
      }

      // The RelativeLayout cast applies to the root only. Each child was already typed by the
      // generic findViewById, and its assignment throws ClassCastException if a view with a listed
      // id has another class.
      return new ItemBannerreadBinding((RelativeLayout) rootView, downloadBtn, downloadIv, imBanner,
          name, progress, shadow, time, tvIsjurisdiction, viBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
