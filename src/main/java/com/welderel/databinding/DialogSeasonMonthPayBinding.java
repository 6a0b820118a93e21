/*
 * Binds the sixteen-view dialog_season_month_pay layout: a RelativeLayout top view plus fifteen
 * named children, including two choice images, two LinearLayout rows, the sure text view, six
 * price text views and several plain View children. inflate produces the tree and passes it to
 * bind. bind walks the ids in a fixed order, leaves on the first null, and constructs the binding
 * only when all fifteen have resolved. The failure path converts the stored id to its resource
 * name and throws, so the constructor never receives null.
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

public final class DialogSeasonMonthPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imChioce1;

  @NonNull
  public final ImageView imChioce2;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final View nightView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView sure;

  /**
   * The tvPriceOne and tvPriceTwo fields form two parallel sets of three, with matching Origin and
   * Title suffixes.
   */
  @NonNull
  public final TextView tvPriceOne;

  @NonNull
  public final TextView tvPriceOneOrigin;

  @NonNull
  public final TextView tvPriceOneTitle;

  @NonNull
  public final TextView tvPriceTwo;

  @NonNull
  public final TextView tvPriceTwoOrigin;

  @NonNull
  public final TextView tvPriceTwoTitle;

  /**
   * This field and viXx are typed as plain View, so callers need a cast for anything beyond View
   * methods.
   */
  @NonNull
  public final View viDj;

  @NonNull
  public final View viXx;

  /**
   * The constructor is private, so bind is the only way in, and bind calls it only after all
   * fifteen lookups return non-null views.
   */
  private DialogSeasonMonthPayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imChioce1, @NonNull ImageView imChioce2, @NonNull LinearLayout llFirst,
      @NonNull LinearLayout llSecond, @NonNull View nightView, @NonNull LinearLayout root,
      @NonNull TextView sure, @NonNull TextView tvPriceOne, @NonNull TextView tvPriceOneOrigin,
      @NonNull TextView tvPriceOneTitle, @NonNull TextView tvPriceTwo,
      @NonNull TextView tvPriceTwoOrigin, @NonNull TextView tvPriceTwoTitle, @NonNull View viDj,
      @NonNull View viXx) {
    this.rootView = rootView;
    this.imChioce1 = imChioce1;
    this.imChioce2 = imChioce2;
    this.llFirst = llFirst;
    this.llSecond = llSecond;
    this.nightView = nightView;
    this.root = root;
    this.sure = sure;
    this.tvPriceOne = tvPriceOne;
    this.tvPriceOneOrigin = tvPriceOneOrigin;
    this.tvPriceOneTitle = tvPriceOneTitle;
    this.tvPriceTwo = tvPriceTwo;
    this.tvPriceTwoOrigin = tvPriceTwoOrigin;
    this.tvPriceTwoTitle = tvPriceTwoTitle;
    this.viDj = viDj;
    this.viXx = viXx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSeasonMonthPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's XML layout params are not turned into LayoutParams
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSeasonMonthPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching, so it returns the layout's top view,
    // which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.dialog_season_month_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSeasonMonthPayBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // Each block below stores the next id before its lookup; this order decides which id is named
    // when several are missing.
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

      id = R.id.nightView;
      View nightView = rootView.findViewById(id);
      if (nightView == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.tv_price_one;
      TextView tvPriceOne = rootView.findViewById(id);
      if (tvPriceOne == null) {
        break missingId;
      }

      id = R.id.tv_price_one_origin;
      TextView tvPriceOneOrigin = rootView.findViewById(id);
      if (tvPriceOneOrigin == null) {
        break missingId;
      }

      id = R.id.tv_price_one_title;
      TextView tvPriceOneTitle = rootView.findViewById(id);
      if (tvPriceOneTitle == null) {
        break missingId;
      }

      id = R.id.tv_price_two;
      TextView tvPriceTwo = rootView.findViewById(id);
      if (tvPriceTwo == null) {
        break missingId;
      }

      id = R.id.tv_price_two_origin;
      TextView tvPriceTwoOrigin = rootView.findViewById(id);
      if (tvPriceTwoOrigin == null) {
        break missingId;
      }

      id = R.id.tv_price_two_title;
      TextView tvPriceTwoTitle = rootView.findViewById(id);
      if (tvPriceTwoTitle == null) {
        break missingId;
      }

      // Reaching these last two lookups means all thirteen earlier ids were found. For example, if
      // only vi_xx is absent, id is R.id.vi_xx when the block exits.
      id = R.id.vi_dj;
      View viDj = rootView.findViewById(id);
      if (viDj == null) {
        break missingId;
      }

      id = R.id.vi_xx;
      View viXx = rootView.findViewById(id);
      if (viXx == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout at the top of the tree; any other root type throws a
      // ClassCastException after the lookups succeed.
      return new DialogSeasonMonthPayBinding((RelativeLayout) rootView, imChioce1, imChioce2, llFirst,
          llSecond, nightView, root, sure, tvPriceOne, tvPriceOneOrigin, tvPriceOneTitle,
          tvPriceTwo, tvPriceTwoOrigin, tvPriceTwoTitle, viDj, viXx);
    }
    // id always holds a value set inside the block, since the block is left only by a break that
    // follows an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
