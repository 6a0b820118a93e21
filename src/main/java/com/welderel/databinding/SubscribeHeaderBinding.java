/*
 * Binds the subscribe_header layout. inflate builds it, and bind resolves by id two ImageViews, a
 * LinearLayout, two RelativeLayouts, a ShadowLayout, three TextViews and one View under a
 * RelativeLayout root. rlAll is not searched for: it is the root itself, so it and getRoot return
 * the same object. The first lookup to return null stops bind with a NullPointerException naming
 * that id; otherwise the constructor stores every view once in final fields.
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
import com.lijiankun24.shadowlayout.ShadowLayout;

public final class SubscribeHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imBackground;

  @NonNull
  public final ImageView imUrl;

  @NonNull
  public final LinearLayout llTime;

  /**
   * Holds the root cast to RelativeLayout, not a separate child.
   */
  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RelativeLayout rlAway;

  @NonNull
  public final RelativeLayout rlBook;

  @NonNull
  public final ShadowLayout shadow;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final View viYy;

  private SubscribeHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imBackground, @NonNull ImageView imUrl, @NonNull LinearLayout llTime,
      @NonNull RelativeLayout rlAll, @NonNull RelativeLayout rlAway, @NonNull RelativeLayout rlBook,
      @NonNull ShadowLayout shadow, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvUpdate, @NonNull View viYy) {
    this.rootView = rootView;
    this.imBackground = imBackground;
    this.imUrl = imUrl;
    this.llTime = llTime;
    this.rlAll = rlAll;
    this.rlAway = rlAway;
    this.rlBook = rlBook;
    this.shadow = shadow;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
    this.viYy = viYy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no container and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; a true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.subscribe_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Ten lookups run in field order, and id tracks the current one, so the error names only the
      // first absent view.
      id = R.id.im_background;
      ImageView imBackground = rootView.findViewById(id);
      if (imBackground == null) {
        break missingId;
      }

      id = R.id.im_url;
      ImageView imUrl = rootView.findViewById(id);
      if (imUrl == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root of the wrong type throws ClassCastException
      // before rl_away and the later ids are checked.
      RelativeLayout rlAll = (RelativeLayout) rootView;

      id = R.id.rl_away;
      RelativeLayout rlAway = rootView.findViewById(id);
      if (rlAway == null) {
        break missingId;
      }

      id = R.id.rl_book;
      RelativeLayout rlBook = rootView.findViewById(id);
      if (rlBook == null) {
        break missingId;
      }

      id = R.id.shadow;
      // The generic findViewById result is cast on assignment, so a view of another class under
      // this id throws ClassCastException rather than the missing-view error.
      ShadowLayout shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.vi_yy;
      View viYy = rootView.findViewById(id);
      if (viYy == null) {
        break missingId;
      }

      return new SubscribeHeaderBinding((RelativeLayout) rootView, imBackground, imUrl, llTime,
          rlAll, rlAway, rlBook, shadow, tvTime, tvTitle, tvUpdate, viYy);
    }
    // getResourceName yields "package:id/name", for example "com.welderel:id/vi_yy" for the last
    // view checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
