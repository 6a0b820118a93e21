/*
 * Binds the activity_points_mall layout, rooted in a CoordinatorLayout, to ten typed references:
 * an ImageView, six TextViews, a MaterialButton, a plain View and a ViewPager. inflate builds the
 * tree and calls bind, which looks each id up in a fixed order and constructs the binding only
 * when all ten are present. A missing view aborts with a NullPointerException carrying the
 * resource name of the first absent id, so a returned binding always has every field set.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welderel.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityPointsMallBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivHeadPic;

  @NonNull
  public final TextView tvActiveMission;

  @NonNull
  public final TextView tvAllPoints;

  @NonNull
  public final TextView tvLoginDays;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTodayMission;

  @NonNull
  public final TextView tvTodayPoints;

  /**
   * Held as a MaterialButton; bind assigns the view found under tv_top_tip to this type.
   */
  @NonNull
  public final MaterialButton tvTopTip;

  /**
   * Held as a plain View, so bind only checks that a view with id view_points_line exists,
   * whatever its class.
   */
  @NonNull
  public final View viewPointsLine;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Private; bind is the only caller and has null-checked each argument.
   */
  private ActivityPointsMallBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivHeadPic, @NonNull TextView tvActiveMission,
      @NonNull TextView tvAllPoints, @NonNull TextView tvLoginDays, @NonNull TextView tvNickname,
      @NonNull TextView tvTodayMission, @NonNull TextView tvTodayPoints,
      @NonNull MaterialButton tvTopTip, @NonNull View viewPointsLine, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.ivHeadPic = ivHeadPic;
    this.tvActiveMission = tvActiveMission;
    this.tvAllPoints = tvAllPoints;
    this.tvLoginDays = tvLoginDays;
    this.tvNickname = tvNickname;
    this.tvTodayMission = tvTodayMission;
    this.tvTodayPoints = tvTodayPoints;
    this.tvTopTip = tvTopTip;
    this.viewPointsLine = viewPointsLine;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointsMallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. Attaching happens afterwards by
    // hand, so root is always the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_points_mall, parent, false);
    // Needs a non-null parent when true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointsMallBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null. A layout missing both tv_nickname
      // and vp_content is reported as missing tv_nickname.
      id = R.id.iv_head_pic;
      ImageView ivHeadPic = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPic == null) {
        break missingId;
      }

      id = R.id.tv_active_mission;
      TextView tvActiveMission = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveMission == null) {
        break missingId;
      }

      id = R.id.tv_all_points;
      TextView tvAllPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPoints == null) {
        break missingId;
      }

      id = R.id.tv_login_days;
      TextView tvLoginDays = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginDays == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_today_mission;
      TextView tvTodayMission = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayMission == null) {
        break missingId;
      }

      id = R.id.tv_today_points;
      TextView tvTodayPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayPoints == null) {
        break missingId;
      }

      id = R.id.tv_top_tip;
      MaterialButton tvTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTip == null) {
        break missingId;
      }

      id = R.id.view_points_line;
      View viewPointsLine = ViewBindings.findChildViewById(rootView, id);
      if (viewPointsLine == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast requires the passed view to be a CoordinatorLayout; binding a different root type
      // throws ClassCastException here.
      return new ActivityPointsMallBinding((CoordinatorLayout) rootView, ivHeadPic,
          tvActiveMission, tvAllPoints, tvLoginDays, tvNickname, tvTodayMission, tvTodayPoints,
          tvTopTip, viewPointsLine, vpContent);
    }
    // id is whatever was assigned just before the failed lookup, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
