/*
 * Gives typed access to the activity_subscribe layout: a RelativeLayout root with back and right
 * image views, a title text, a RelativeLayout title bar, a plain View and one included layout. The
 * included layout is exposed as a LayoutRecyclerBinding. The inflate overloads build the tree and
 * hand it to bind. bind checks each ID in turn and, for the include, passes the found view to
 * LayoutRecyclerBinding.bind, so the nested binding exists before the outer one is built.
 * Underscored IDs map to camelCase fields, such as t_rightIv to tRightIv and vi_top to viTop.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;

public final class ActivitySubscribeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  /**
   * A nested binding, not a view. The included layout's views are reached through its fields.
   */
  @NonNull
  public final LayoutRecyclerBinding swipeToLoadLayout;

  @NonNull
  public final AppCompatImageView tRightIv;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Bound from R.id.vi_top as a plain View, so any view class under that ID is accepted.
   */
  @NonNull
  public final View viTop;

  /**
   * Private, so only bind constructs instances, and it does so after every lookup has succeeded.
   */
  private ActivitySubscribeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView back, @NonNull LayoutRecyclerBinding swipeToLoadLayout,
      @NonNull AppCompatImageView tRightIv, @NonNull AppCompatTextView title,
      @NonNull RelativeLayout titleLayout, @NonNull View viTop) {
    this.rootView = rootView;
    this.back = back;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.tRightIv = tRightIv;
    this.title = title;
    this.titleLayout = titleLayout;
    this.viTop = viTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, leaving the root without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. With attachToParent true it must not be null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a miss breaks out with its ID.
    int id;
    missingId: {
      id = R.id.back;
      AppCompatImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.swipeToLoadLayout;
      // Only the existence of the ID is checked here. The nested bind decides what the included
      // root and its children must be.
      View swipeToLoadLayout = rootView.findViewById(id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }
      // Any exception raised inside LayoutRecyclerBinding.bind propagates directly and does not
      // use the missingId exit of this method.
      LayoutRecyclerBinding binding_swipeToLoadLayout = LayoutRecyclerBinding.bind(swipeToLoadLayout);

      // The resource ID is t_rightIv with an underscore, while the field is tRightIv.
      id = R.id.t_rightIv;
      AppCompatImageView tRightIv = rootView.findViewById(id);
      if (tRightIv == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.vi_top;
      View viTop = rootView.findViewById(id);
      if (viTop == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. The nested binding is passed in already built, in the
      // constructor's second position.
      return new ActivitySubscribeBinding((RelativeLayout) rootView, back,
          binding_swipeToLoadLayout, tRightIv, title, titleLayout, viTop);
    }
    // The message names the first missing ID in lookup order. For example, if back and the include
    // are present but t_rightIv is not, the message names t_rightIv and the later IDs are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
