/*
 * Binds the item_newsreadmululist layout, whose root is a PercentRelativeLayout, to forty typed
 * child views that bind fetches one at a time with findViewById. The views form four numbered sets
 * of ten. Each set has a SubscribeImageView, a plain ImageView, a RecyclerView, a LinearLayout,
 * two RelativeLayouts, an ExpandableTextView and three TextViews. Set one breaks the
 * doubled-suffix naming that sets two to four follow. Inflation always finishes through bind, and
 * the constructor runs only when all forty lookups return a view, so callers never get a partly
 * filled binding.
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
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;
import com.welderel.widget.SubscribeImageView;
import com.welderel.widget.edittext.ExpandableTextView;

public final class ItemNewsreadmululistBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to PercentRelativeLayout. A root of any other
   * type makes bind throw ClassCastException, but only after all forty lookups pass.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  /**
   * Filled from R.id.im_1, while the next field, im11, comes from R.id.im1. The underscore is the
   * only difference between the two IDs, so keep them apart when editing the layout.
   */
  @NonNull
  public final SubscribeImageView im1;

  @NonNull
  public final ImageView im11;

  @NonNull
  public final SubscribeImageView im2;

  @NonNull
  public final SubscribeImageView im3;

  @NonNull
  public final SubscribeImageView im4;

  /**
   * Plain images for sets two to four. Set one's counterpart is im11, and there is no imxl1.
   */
  @NonNull
  public final ImageView imxl2;

  @NonNull
  public final ImageView imxl3;

  @NonNull
  public final ImageView imxl4;

  /**
   * One list per set. The binding only finds these views and sets no adapter or layout manager on
   * them, so that is left to whoever uses the binding.
   */
  @NonNull
  public final RecyclerView recyclerview1;

  @NonNull
  public final RecyclerView recyclerview2;

  @NonNull
  public final RecyclerView recyclerview3;

  @NonNull
  public final RecyclerView recyclerview4;

  @NonNull
  public final LinearLayout rl1;

  @NonNull
  public final LinearLayout rl2;

  @NonNull
  public final LinearLayout rl3;

  @NonNull
  public final LinearLayout rl4;

  /**
   * Each set has two RelativeLayouts: rlCenterN and its doubled-digit partner rlCenterNN. Set one
   * uses rlCenter11 as its partner.
   */
  @NonNull
  public final RelativeLayout rlCenter1;

  @NonNull
  public final RelativeLayout rlCenter11;

  @NonNull
  public final RelativeLayout rlCenter2;

  @NonNull
  public final RelativeLayout rlCenter22;

  @NonNull
  public final RelativeLayout rlCenter3;

  @NonNull
  public final RelativeLayout rlCenter33;

  @NonNull
  public final RelativeLayout rlCenter4;

  @NonNull
  public final RelativeLayout rlCenter44;

  /**
   * Typed as ExpandableTextView. If the layout declares a different view class at this ID, the
   * typed assignment in bind fails with ClassCastException instead of returning null.
   */
  @NonNull
  public final ExpandableTextView tvContent1;

  @NonNull
  public final ExpandableTextView tvContent2;

  @NonNull
  public final ExpandableTextView tvContent3;

  @NonNull
  public final ExpandableTextView tvContent4;

  /**
   * Set one uses tvNum1, whereas sets two to four use doubled digits such as tvNum22. The same
   * split applies to tvRlcentertitle against tvRlcentertitle22.
   */
  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum22;

  @NonNull
  public final TextView tvNum33;

  @NonNull
  public final TextView tvNum44;

  @NonNull
  public final TextView tvRlcentertitle;

  @NonNull
  public final TextView tvRlcentertitle22;

  @NonNull
  public final TextView tvRlcentertitle33;

  @NonNull
  public final TextView tvRlcentertitle44;

  @NonNull
  public final TextView tvSq1;

  @NonNull
  public final TextView tvSq2;

  @NonNull
  public final TextView tvSq3;

  @NonNull
  public final TextView tvSq4;

  /**
   * Private, so instances come only from bind, which passes the forty views in field order. Every
   * argument has already been checked against null there, which is what backs the NonNull
   * annotations on the fields.
   */
  private ItemNewsreadmululistBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull SubscribeImageView im1, @NonNull ImageView im11, @NonNull SubscribeImageView im2,
      @NonNull SubscribeImageView im3, @NonNull SubscribeImageView im4,
      @NonNull ImageView imxl2, @NonNull ImageView imxl3, @NonNull ImageView imxl4,
      @NonNull RecyclerView recyclerview1, @NonNull RecyclerView recyclerview2,
      @NonNull RecyclerView recyclerview3, @NonNull RecyclerView recyclerview4,
      @NonNull LinearLayout rl1, @NonNull LinearLayout rl2, @NonNull LinearLayout rl3,
      @NonNull LinearLayout rl4, @NonNull RelativeLayout rlCenter1,
      @NonNull RelativeLayout rlCenter11, @NonNull RelativeLayout rlCenter2,
      @NonNull RelativeLayout rlCenter22, @NonNull RelativeLayout rlCenter3,
      @NonNull RelativeLayout rlCenter33, @NonNull RelativeLayout rlCenter4,
      @NonNull RelativeLayout rlCenter44, @NonNull ExpandableTextView tvContent1,
      @NonNull ExpandableTextView tvContent2, @NonNull ExpandableTextView tvContent3,
      @NonNull ExpandableTextView tvContent4, @NonNull TextView tvNum1,
      @NonNull TextView tvNum22, @NonNull TextView tvNum33, @NonNull TextView tvNum44,
      @NonNull TextView tvRlcentertitle, @NonNull TextView tvRlcentertitle22,
      @NonNull TextView tvRlcentertitle33, @NonNull TextView tvRlcentertitle44,
      @NonNull TextView tvSq1, @NonNull TextView tvSq2, @NonNull TextView tvSq3,
      @NonNull TextView tvSq4) {
    this.rootView = rootView;
    this.im1 = im1;
    this.im11 = im11;
    this.im2 = im2;
    this.im3 = im3;
    this.im4 = im4;
    this.imxl2 = imxl2;
    this.imxl3 = imxl3;
    this.imxl4 = imxl4;
    this.recyclerview1 = recyclerview1;
    this.recyclerview2 = recyclerview2;
    this.recyclerview3 = recyclerview3;
    this.recyclerview4 = recyclerview4;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rl4 = rl4;
    this.rlCenter1 = rlCenter1;
    this.rlCenter11 = rlCenter11;
    this.rlCenter2 = rlCenter2;
    this.rlCenter22 = rlCenter22;
    this.rlCenter3 = rlCenter3;
    this.rlCenter33 = rlCenter33;
    this.rlCenter4 = rlCenter4;
    this.rlCenter44 = rlCenter44;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvContent4 = tvContent4;
    this.tvNum1 = tvNum1;
    this.tvNum22 = tvNum22;
    this.tvNum33 = tvNum33;
    this.tvNum44 = tvNum44;
    this.tvRlcentertitle = tvRlcentertitle;
    this.tvRlcentertitle22 = tvRlcentertitle22;
    this.tvRlcentertitle33 = tvRlcentertitle33;
    this.tvRlcentertitle44 = tvRlcentertitle44;
    this.tvSq1 = tvSq1;
    this.tvSq2 = tvSq2;
    this.tvSq3 = tvSq3;
    this.tvSq4 = tvSq4;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsreadmululistBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsreadmululistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the inflated PercentRelativeLayout rather than the
    // parent, which is what bind casts. The parent still lends its layout parameters to the root.
    View root = inflater.inflate(R.layout.item_newsreadmululist, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent has to be a non-null ViewGroup for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsreadmululistBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step writes id before calling findViewById, so a break leaves id on the missing view.
    // The order of the lookups below therefore decides which single ID is reported when several
    // are absent.
    missingId: {
      id = R.id.im_1;
      // findViewById searches rootView and all of its descendants. If an ID appears twice in the
      // tree, the search returns whichever match it reaches first.
      SubscribeImageView im1 = rootView.findViewById(id);
      if (im1 == null) {
        break missingId;
      }

      // This is R.id.im1, not the R.id.im_1 used just above. They are separate IDs that fill
      // separate fields.
      id = R.id.im1;
      ImageView im11 = rootView.findViewById(id);
      if (im11 == null) {
        break missingId;
      }

      id = R.id.im_2;
      SubscribeImageView im2 = rootView.findViewById(id);
      if (im2 == null) {
        break missingId;
      }

      id = R.id.im_3;
      SubscribeImageView im3 = rootView.findViewById(id);
      if (im3 == null) {
        break missingId;
      }

      id = R.id.im_4;
      SubscribeImageView im4 = rootView.findViewById(id);
      if (im4 == null) {
        break missingId;
      }

      id = R.id.imxl2;
      ImageView imxl2 = rootView.findViewById(id);
      if (imxl2 == null) {
        break missingId;
      }

      id = R.id.imxl3;
      ImageView imxl3 = rootView.findViewById(id);
      if (imxl3 == null) {
        break missingId;
      }

      id = R.id.imxl4;
      ImageView imxl4 = rootView.findViewById(id);
      if (imxl4 == null) {
        break missingId;
      }

      // The four lists are looked up in set order. Any of them missing ends binding before the
      // layouts further down are checked.
      id = R.id.recyclerview1;
      RecyclerView recyclerview1 = rootView.findViewById(id);
      if (recyclerview1 == null) {
        break missingId;
      }

      id = R.id.recyclerview2;
      RecyclerView recyclerview2 = rootView.findViewById(id);
      if (recyclerview2 == null) {
        break missingId;
      }

      id = R.id.recyclerview3;
      RecyclerView recyclerview3 = rootView.findViewById(id);
      if (recyclerview3 == null) {
        break missingId;
      }

      id = R.id.recyclerview4;
      RecyclerView recyclerview4 = rootView.findViewById(id);
      if (recyclerview4 == null) {
        break missingId;
      }

      id = R.id.rl_1;
      LinearLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl_2;
      LinearLayout rl2 = rootView.findViewById(id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl_3;
      LinearLayout rl3 = rootView.findViewById(id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.rl_4;
      LinearLayout rl4 = rootView.findViewById(id);
      if (rl4 == null) {
        break missingId;
      }

      id = R.id.rl_center1;
      RelativeLayout rlCenter1 = rootView.findViewById(id);
      if (rlCenter1 == null) {
        break missingId;
      }

      id = R.id.rl_center11;
      RelativeLayout rlCenter11 = rootView.findViewById(id);
      if (rlCenter11 == null) {
        break missingId;
      }

      id = R.id.rl_center2;
      RelativeLayout rlCenter2 = rootView.findViewById(id);
      if (rlCenter2 == null) {
        break missingId;
      }

      id = R.id.rl_center22;
      RelativeLayout rlCenter22 = rootView.findViewById(id);
      if (rlCenter22 == null) {
        break missingId;
      }

      id = R.id.rl_center3;
      RelativeLayout rlCenter3 = rootView.findViewById(id);
      if (rlCenter3 == null) {
        break missingId;
      }

      id = R.id.rl_center33;
      RelativeLayout rlCenter33 = rootView.findViewById(id);
      if (rlCenter33 == null) {
        break missingId;
      }

      id = R.id.rl_center4;
      RelativeLayout rlCenter4 = rootView.findViewById(id);
      if (rlCenter4 == null) {
        break missingId;
      }

      id = R.id.rl_center44;
      RelativeLayout rlCenter44 = rootView.findViewById(id);
      if (rlCenter44 == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      ExpandableTextView tvContent1 = rootView.findViewById(id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      ExpandableTextView tvContent2 = rootView.findViewById(id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_content3;
      ExpandableTextView tvContent3 = rootView.findViewById(id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tv_content4;
      ExpandableTextView tvContent4 = rootView.findViewById(id);
      if (tvContent4 == null) {
        break missingId;
      }

      id = R.id.tv_num1;
      TextView tvNum1 = rootView.findViewById(id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tv_num22;
      TextView tvNum22 = rootView.findViewById(id);
      if (tvNum22 == null) {
        break missingId;
      }

      id = R.id.tv_num33;
      TextView tvNum33 = rootView.findViewById(id);
      if (tvNum33 == null) {
        break missingId;
      }

      id = R.id.tv_num44;
      TextView tvNum44 = rootView.findViewById(id);
      if (tvNum44 == null) {
        break missingId;
      }

      id = R.id.tv_rlcentertitle;
      TextView tvRlcentertitle = rootView.findViewById(id);
      if (tvRlcentertitle == null) {
        break missingId;
      }

      id = R.id.tv_rlcentertitle22;
      TextView tvRlcentertitle22 = rootView.findViewById(id);
      if (tvRlcentertitle22 == null) {
        break missingId;
      }

      id = R.id.tv_rlcentertitle33;
      TextView tvRlcentertitle33 = rootView.findViewById(id);
      if (tvRlcentertitle33 == null) {
        break missingId;
      }

      id = R.id.tv_rlcentertitle44;
      TextView tvRlcentertitle44 = rootView.findViewById(id);
      if (tvRlcentertitle44 == null) {
        break missingId;
      }

      id = R.id.tv_sq1;
      TextView tvSq1 = rootView.findViewById(id);
      if (tvSq1 == null) {
        break missingId;
      }

      id = R.id.tv_sq2;
      TextView tvSq2 = rootView.findViewById(id);
      if (tvSq2 == null) {
        break missingId;
      }

      id = R.id.tv_sq3;
      TextView tvSq3 = rootView.findViewById(id);
      if (tvSq3 == null) {
        break missingId;
      }

      id = R.id.tv_sq4;
      TextView tvSq4 = rootView.findViewById(id);
      if (tvSq4 == null) {
        break missingId;
      }

      // Reached only after all forty lookups succeed. The cast of rootView is the last thing
      // checked.
      return new ItemNewsreadmululistBinding((PercentRelativeLayout) rootView, im1, im11, im2, im3,
          im4, imxl2, imxl3, imxl4, recyclerview1, recyclerview2, recyclerview3, recyclerview4, rl1,
          rl2, rl3, rl4, rlCenter1, rlCenter11, rlCenter2, rlCenter22, rlCenter3, rlCenter33,
          rlCenter4, rlCenter44, tvContent1, tvContent2, tvContent3, tvContent4, tvNum1, tvNum22,
          tvNum33, tvNum44, tvRlcentertitle, tvRlcentertitle22, tvRlcentertitle33,
          tvRlcentertitle44, tvSq1, tvSq2, tvSq3, tvSq4);
    }
    // Example: if only tv_sq4 is absent, the thirty-nine earlier lookups pass, id is left at
    // R.id.tv_sq4, and the message ends with that package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
