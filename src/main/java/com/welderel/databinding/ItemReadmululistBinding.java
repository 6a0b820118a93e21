/*
 * Binds the item_readmululist layout to forty-one child views: images, four RecyclerViews,
 * RelativeLayout containers, ExpandableTextViews and plain TextViews, most in groups of four. Both
 * inflate overloads lead to bind, which looks up each child in a fixed order under a labeled block
 * and throws NullPointerException naming the first id it cannot find. When every lookup succeeds,
 * the private constructor stores each reference in a final field together with the LinearLayout
 * root. The binding only holds the views; adapters, text and click handlers are set by whoever
 * uses it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;
import com.welderel.widget.edittext.ExpandableTextView;

public final class ItemReadmululistBinding implements ViewBinding {
  /**
   * Root of the layout, cast from the view given to bind, so that view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the id im_1, while im11 below is bound from the separate id im1; the two fields
   * name different views, and swapping their lookups would put each view in the other field.
   */
  @NonNull
  public final ImageView im1;

  @NonNull
  public final ImageView im11;

  @NonNull
  public final ImageView im2;

  @NonNull
  public final ImageView im3;

  @NonNull
  public final ImageView im4;

  /**
   * There is no imxl1; this group has only the three fields numbered 2 to 4.
   */
  @NonNull
  public final ImageView imxl2;

  @NonNull
  public final ImageView imxl3;

  @NonNull
  public final ImageView imxl4;

  /**
   * Four RecyclerViews numbered 1 to 4; this class only finds them and sets no adapter or layout
   * manager, so each stays empty until a caller configures it.
   */
  @NonNull
  public final RecyclerView recyclerview1;

  @NonNull
  public final RecyclerView recyclerview2;

  @NonNull
  public final RecyclerView recyclerview3;

  @NonNull
  public final RecyclerView recyclerview4;

  /**
   * Containers numbered 1 to 4, each bound from the id with an underscore, so rl1 comes from rl_1.
   */
  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rl4;

  /**
   * Eight containers in pairs, such as rlCenter1 and rlCenter11, each pair bound from two
   * different ids, rl_center1 and rl_center11.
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
   * Four fields typed with the ExpandableTextView widget; a view under these ids of another class
   * makes the assignment in bind throw ClassCastException.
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
   * The first field uses the single digit (tv_num1) while the other three use doubled digits
   * (tv_num22, tv_num33, tv_num44), matching the ids looked up in bind.
   */
  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum22;

  @NonNull
  public final TextView tvNum33;

  @NonNull
  public final TextView tvNum44;

  /**
   * Same pattern: the first has no suffix and the others carry 22, 33 and 44, each bound from the
   * matching tv_rlcentertitle id.
   */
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
   * Last field, bound from the id vi_1 and the last one checked in bind.
   */
  @NonNull
  public final ImageView vi1;

  /**
   * Forty-two parameters, the root followed by the children in the order bind finds them; since
   * many share a type, an argument moved out of place still compiles and stores a view in the
   * wrong field.
   */
  private ItemReadmululistBinding(@NonNull LinearLayout rootView, @NonNull ImageView im1,
      @NonNull ImageView im11, @NonNull ImageView im2, @NonNull ImageView im3,
      @NonNull ImageView im4, @NonNull ImageView imxl2, @NonNull ImageView imxl3,
      @NonNull ImageView imxl4, @NonNull RecyclerView recyclerview1,
      @NonNull RecyclerView recyclerview2, @NonNull RecyclerView recyclerview3,
      @NonNull RecyclerView recyclerview4, @NonNull RelativeLayout rl1,
      @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl3, @NonNull RelativeLayout rl4,
      @NonNull RelativeLayout rlCenter1, @NonNull RelativeLayout rlCenter11,
      @NonNull RelativeLayout rlCenter2, @NonNull RelativeLayout rlCenter22,
      @NonNull RelativeLayout rlCenter3, @NonNull RelativeLayout rlCenter33,
      @NonNull RelativeLayout rlCenter4, @NonNull RelativeLayout rlCenter44,
      @NonNull ExpandableTextView tvContent1, @NonNull ExpandableTextView tvContent2,
      @NonNull ExpandableTextView tvContent3, @NonNull ExpandableTextView tvContent4,
      @NonNull TextView tvNum1, @NonNull TextView tvNum22, @NonNull TextView tvNum33,
      @NonNull TextView tvNum44, @NonNull TextView tvRlcentertitle, @NonNull TextView tvRlcentertitle22,
      @NonNull TextView tvRlcentertitle33, @NonNull TextView tvRlcentertitle44,
      @NonNull TextView tvSq1, @NonNull TextView tvSq2, @NonNull TextView tvSq3,
      @NonNull TextView tvSq4, @NonNull ImageView vi1) {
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
    this.vi1 = vi1;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadmululistBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the overload below with a null parent and attachToParent false, so the returned root
    // has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadmululistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // root without attaching it; attachToParent true then attaches it through addView, so parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.item_readmululist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadmululistBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; it is reassigned before every findViewById, so when a lookup
    // fails it names exactly that view.
    int id;
    // A break anywhere inside this block jumps past the return to the exception code, so at most
    // one missing id is reported even if several views are absent.
    missingId: {
      // Lookups run in field order, starting with im_1; for example, if only rl_center22 is
      // missing, the twenty views before it are found, the break happens there, and the lookups
      // from rl_center3 onward never run.
      id = R.id.im_1;
      ImageView im1 = rootView.findViewById(id);
      if (im1 == null) {
        break missingId;
      }

      // A separate id from im_1 above, bound to the field im11 rather than im1.
      id = R.id.im1;
      ImageView im11 = rootView.findViewById(id);
      if (im11 == null) {
        break missingId;
      }

      id = R.id.im_2;
      ImageView im2 = rootView.findViewById(id);
      if (im2 == null) {
        break missingId;
      }

      id = R.id.im_3;
      ImageView im3 = rootView.findViewById(id);
      if (im3 == null) {
        break missingId;
      }

      id = R.id.im_4;
      ImageView im4 = rootView.findViewById(id);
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

      // findViewById searches the whole tree under rootView, so these RecyclerViews may be nested
      // inside the containers found later; the order of lookups does not depend on nesting.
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
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl_2;
      RelativeLayout rl2 = rootView.findViewById(id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl_3;
      RelativeLayout rl3 = rootView.findViewById(id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.rl_4;
      RelativeLayout rl4 = rootView.findViewById(id);
      if (rl4 == null) {
        break missingId;
      }

      // Eight container lookups follow in pairs, rl_center1 then rl_center11 and so on up to
      // rl_center44, each with its own null check.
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

      // ExpandableTextView lookups; the generic findViewById casts to the assigned type, so a
      // wrong view class fails here with ClassCastException rather than at the null check.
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

      // Numbering here is 1, 22, 33, 44, the same pattern as the tv_rlcentertitle lookups that
      // follow.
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

      // The four tv_sq lookups use single digits 1 to 4, unlike the tv_num and tv_rlcentertitle
      // groups above.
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

      // Final check; passing it means all forty-one lookups returned a view.
      id = R.id.vi_1;
      ImageView vi1 = rootView.findViewById(id);
      if (vi1 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly, and the root is cast here,
      // which throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ItemReadmululistBinding((LinearLayout) rootView, im1, im11, im2, im3, im4, imxl2,
          imxl3, imxl4, recyclerview1, recyclerview2, recyclerview3, recyclerview4, rl1, rl2, rl3,
          rl4, rlCenter1, rlCenter11, rlCenter2, rlCenter22, rlCenter3, rlCenter33, rlCenter4,
          rlCenter44, tvContent1, tvContent2, tvContent3, tvContent4, tvNum1, tvNum22, tvNum33,
          tvNum44, tvRlcentertitle, tvRlcentertitle22, tvRlcentertitle33, tvRlcentertitle44,
          tvSq1, tvSq2, tvSq3, tvSq4, vi1);
    }
    // For a failed rl_center22 lookup, id still holds R.id.rl_center22, and getResourceName gives
    // its full name ending in id/rl_center22 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
