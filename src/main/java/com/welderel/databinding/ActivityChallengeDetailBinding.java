/*
 * Collects eleven views of the activity_challenge_detail layout under a NestedScrollView root: a
 * submit button, two cards with their images, a RecyclerView and five text views. inflate creates
 * the hierarchy and calls bind, which resolves each id in the order of the fields. The binding is
 * built only once all eleven are found. The first id that resolves to null is reported through a
 * NullPointerException naming that resource, and no binding is returned. After a successful bind,
 * every public field is non-null and refers to a view under getRoot().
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welderel.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityChallengeDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final CardView cvChallengeLotteryPic;

  @NonNull
  public final CardView cvPic;

  @NonNull
  public final ImageView ivChallengeLotteryPic;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final RecyclerView rvLotteryContent;

  @NonNull
  public final TextView tvChallengeLotteryLabel;

  @NonNull
  public final TextView tvChallengeLotteryTip;

  @NonNull
  public final TextView tvChallengeLotteryTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * Takes the views in the same order that bind looks them up; it is private, so only bind
   * constructs instances.
   */
  private ActivityChallengeDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnSubmit, @NonNull CardView cvChallengeLotteryPic,
      @NonNull CardView cvPic, @NonNull ImageView ivChallengeLotteryPic, @NonNull ImageView ivPic,
      @NonNull RecyclerView rvLotteryContent, @NonNull TextView tvChallengeLotteryLabel,
      @NonNull TextView tvChallengeLotteryTip, @NonNull TextView tvChallengeLotteryTitle,
      @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cvChallengeLotteryPic = cvChallengeLotteryPic;
    this.cvPic = cvPic;
    this.ivChallengeLotteryPic = ivChallengeLotteryPic;
    this.ivPic = ivPic;
    this.rvLotteryContent = rvLotteryContent;
    this.tvChallengeLotteryLabel = tvChallengeLotteryLabel;
    this.tvChallengeLotteryTip = tvChallengeLotteryTip;
    this.tvChallengeLotteryTitle = tvChallengeLotteryTitle;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  /**
   * Returns the NestedScrollView that bind received, unchanged.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChallengeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChallengeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true, so inflate returns the
    // layout's root and not the parent; the addView call below attaches it when requested.
    View root = inflater.inflate(R.layout.activity_challenge_detail, parent, false);
    // A true flag with a null parent ends in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChallengeDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the lookup, so a break always leaves id at the view that was
    // missing. For example, if the first five views resolve and rv_lottery_content does not, id is
    // R.id.rv_lottery_content and the five later ids are never searched.
    missingId: {
      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cv_challenge_lottery_pic;
      CardView cvChallengeLotteryPic = ViewBindings.findChildViewById(rootView, id);
      if (cvChallengeLotteryPic == null) {
        break missingId;
      }

      id = R.id.cv_pic;
      CardView cvPic = ViewBindings.findChildViewById(rootView, id);
      if (cvPic == null) {
        break missingId;
      }

      id = R.id.iv_challenge_lottery_pic;
      ImageView ivChallengeLotteryPic = ViewBindings.findChildViewById(rootView, id);
      if (ivChallengeLotteryPic == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.rv_lottery_content;
      RecyclerView rvLotteryContent = ViewBindings.findChildViewById(rootView, id);
      if (rvLotteryContent == null) {
        break missingId;
      }

      id = R.id.tv_challenge_lottery_label;
      TextView tvChallengeLotteryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeLotteryLabel == null) {
        break missingId;
      }

      id = R.id.tv_challenge_lottery_tip;
      TextView tvChallengeLotteryTip = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeLotteryTip == null) {
        break missingId;
      }

      id = R.id.tv_challenge_lottery_title;
      TextView tvChallengeLotteryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeLotteryTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast needs the layout root to be a
      // NestedScrollView.
      return new ActivityChallengeDetailBinding((NestedScrollView) rootView, btnSubmit,
          cvChallengeLotteryPic, cvPic, ivChallengeLotteryPic, ivPic, rvLotteryContent,
          tvChallengeLotteryLabel, tvChallengeLotteryTip, tvChallengeLotteryTitle, tvDesc, tvName);
    }
    // Runs only after a break, turning the failing id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
