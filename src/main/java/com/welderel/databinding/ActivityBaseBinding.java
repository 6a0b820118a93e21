/*
 * Binds the shared base screen layout, a RelativeLayout root holding several groups of views.
 * These are a title bar (baseBack, baseTitle, baseRightTv, tRightIv), a FrameLayout content area,
 * a nightView, rlBf and rlBofang, the im_colse and im_intoplaying images, and tvText. inflate
 * builds the tree from R.layout.activity_base and passes it to bind, which requires these twelve
 * children. If one is not found, bind throws a NullPointerException naming the first one missing.
 * Two more views, llShareVip and imgShareVip, are looked up after construction without checks, so
 * they stay null when the layout lacks them.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView baseBack;

  @NonNull
  public final FrameLayout baseContentRl;

  @NonNull
  public final TextView baseRightTv;

  @NonNull
  public final TextView baseTitle;

  @NonNull
  public final RelativeLayout baseTitleLayout;

  @NonNull
  public final ImageView imColse;

  @NonNull
  public final ImageView imIntoplaying;

  @NonNull
  public final View nightView;

  @NonNull
  public final RelativeLayout rlBf;

  @NonNull
  public final RelativeLayout rlBofang;

  @NonNull
  public final AppCompatImageView tRightIv;

  @NonNull
  public final TextView tvText;

  /** The title bar's share button (ll_share_vip holding img_share_vip), hidden unless a screen shows it. */
  public LinearLayout llShareVip;

  /**
   * Not final and not set by the constructor: bind fills it after construction and leaves it null
   * if img_share_vip is absent.
   */
  public ImageView imgShareVip;

  /**
   * Takes only the twelve required views; bind sets the two share fields separately.
   */
  private ActivityBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView baseBack, @NonNull FrameLayout baseContentRl,
      @NonNull TextView baseRightTv, @NonNull TextView baseTitle,
      @NonNull RelativeLayout baseTitleLayout, @NonNull ImageView imColse,
      @NonNull ImageView imIntoplaying, @NonNull View nightView, @NonNull RelativeLayout rlBf,
      @NonNull RelativeLayout rlBofang, @NonNull AppCompatImageView tRightIv,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.baseBack = baseBack;
    this.baseContentRl = baseContentRl;
    this.baseRightTv = baseRightTv;
    this.baseTitle = baseTitle;
    this.baseTitleLayout = baseTitleLayout;
    this.imColse = imColse;
    this.imIntoplaying = imIntoplaying;
    this.nightView = nightView;
    this.rlBf = rlBf;
    this.rlBofang = rlBofang;
    this.tRightIv = tRightIv;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent params, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, since attach true would return the parent instead of the root
    // bind needs. With attachToParent true and a null parent, the addView call throws.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    int id;
    // Checks the twelve required views in field order and stops at the first missing one.
    missingId: {
      id = R.id.baseBack;
      AppCompatImageView baseBack = rootView.findViewById(id);
      if (baseBack == null) {
        break missingId;
      }

      id = R.id.base_contentRl;
      FrameLayout baseContentRl = rootView.findViewById(id);
      if (baseContentRl == null) {
        break missingId;
      }

      id = R.id.baseRightTv;
      TextView baseRightTv = rootView.findViewById(id);
      if (baseRightTv == null) {
        break missingId;
      }

      id = R.id.baseTitle;
      TextView baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }

      id = R.id.baseTitleLayout;
      RelativeLayout baseTitleLayout = rootView.findViewById(id);
      if (baseTitleLayout == null) {
        break missingId;
      }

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

      id = R.id.nightView;
      View nightView = rootView.findViewById(id);
      if (nightView == null) {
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

      id = R.id.t_rightIv;
      AppCompatImageView tRightIv = rootView.findViewById(id);
      if (tRightIv == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, before any
      // optional lookup.
      ActivityBaseBinding binding = new ActivityBaseBinding((RelativeLayout) rootView, baseBack, baseContentRl,
          baseRightTv, baseTitle, baseTitleLayout, imColse, imIntoplaying, nightView, rlBf, rlBofang,
          tRightIv, tvText);
      // Optional views are found without a null check, so layouts lacking ll_share_vip or
      // img_share_vip still bind, with these fields null; callers must check before use.
      binding.llShareVip = rootView.findViewById(R.id.ll_share_vip);
      binding.imgShareVip = rootView.findViewById(R.id.img_share_vip);
      return binding;
    }
    // id is the ID of the failed lookup and never one of the optional share views, since those
    // lookups cannot break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
