/*
 * Binds the hot read challenge row layout to its button, picture card, image and two text views
 * under a ConstraintLayout root. inflate creates the views from item_rv_hot_read_challenge without
 * attaching, optionally adds them to the parent, and passes the root to bind. bind looks up
 * btnCheck, cvPicContainer, ivPic, tvIntroduce and tvName in that order. It returns a binding only
 * if all five exist; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welderel.R;
import com.google.android.material.button.MaterialButton;

public final class ItemRvHotReadChallengeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCheck;

  @NonNull
  public final CardView cvPicContainer;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvName;

  private ItemRvHotReadChallengeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCheck, @NonNull CardView cvPicContainer,
      @NonNull ImageView ivPic, @NonNull TextView tvIntroduce, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.cvPicContainer = cvPicContainer;
    this.ivPic = ivPic;
    this.tvIntroduce = tvIntroduce;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvHotReadChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvHotReadChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rv_hot_read_challenge, parent, false);
    // parent is dereferenced without a check, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvHotReadChallengeBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, control leaves this block with id still set to that view's ID, and
    // construction is skipped.
    missingId: {
      id = R.id.btn_check;
      MaterialButton btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.cv_pic_container;
      CardView cvPicContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvPicContainer == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all five views are present; the cast fails if the root is not a
      // ConstraintLayout.
      return new ItemRvHotReadChallengeBinding((ConstraintLayout) rootView, btnCheck,
          cvPicContainer, ivPic, tvIntroduce, tvName);
    }
    // The resource name makes the exception message readable instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
