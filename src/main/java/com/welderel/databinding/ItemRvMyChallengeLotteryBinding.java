/*
 * Binds the challenge lottery row layout, whose root is a LinearLayout, to a take button, a
 * picture and a points text. inflate builds item_rv_my_challenge_lottery and calls bind, which
 * checks btnTake, ivPic and tvPoint in that order. A missing view raises a NullPointerException
 * naming the first absent ID, and getRoot returns the LinearLayout.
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
import androidx.viewbinding.ViewBindings;

import com.welderel.R;
import com.google.android.material.button.MaterialButton;

public final class ItemRvMyChallengeLotteryBinding implements ViewBinding {
  /**
   * Unlike the rows with ConstraintLayout roots, this root is a LinearLayout, and bind casts to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnTake;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvPoint;

  private ItemRvMyChallengeLotteryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnTake, @NonNull ImageView ivPic, @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.btnTake = btnTake;
    this.ivPic = ivPic;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvMyChallengeLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvMyChallengeLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rv_my_challenge_lottery, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvMyChallengeLotteryBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the error below can name it.
    missingId: {
      id = R.id.btn_take;
      MaterialButton btnTake = ViewBindings.findChildViewById(rootView, id);
      if (btnTake == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ItemRvMyChallengeLotteryBinding((LinearLayout) rootView, btnTake, ivPic, tvPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
