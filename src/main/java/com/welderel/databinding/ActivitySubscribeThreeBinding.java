/*
 * Gives typed, non-null access to twenty-seven views inside the activity_subscribe_three layout.
 * The inflate overloads turn the layout into a view tree and pass its root to bind, which resolves
 * each required ID in a fixed sequence. A null result at any step ends the sequence and leads to
 * an exception naming that ID. Otherwise, the root and all found views go to the private
 * constructor, after which getRoot supplies the tree and the public final fields supply its
 * children.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;
import com.lijiankun24.shadowlayout.ShadowLayout;

public final class ActivitySubscribeThreeBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the view it is given to that class; getRoot returns
   * this same instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is written once in the constructor from a successful lookup in bind and
   * cannot be null afterwards.
   */
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ImageView imBackground;

  @NonNull
  public final ImageView imUrl;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llSubscribe;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView recyclerview2;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RelativeLayout rlAway;

  @NonNull
  public final RelativeLayout rlBook;

  /**
   * rlClass holds a RecyclerView; the layout must give rl_class that type, unlike rl_all, rl_away
   * and rl_book, which are looked up as RelativeLayout.
   */
  @NonNull
  public final RecyclerView rlClass;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShadowLayout shadow;

  @NonNull
  public final AppCompatImageView tRightIv;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvBasis;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNews;

  @NonNull
  public final TextView tvSubscribePrice;

  @NonNull
  public final TextView tvSubscribeTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final View viTop;

  @NonNull
  public final View viYy;

  /**
   * Private, so only bind creates instances, after checking each argument. The arguments are
   * positional, and there are eight TextViews and three RecyclerViews among them, so two
   * same-typed arguments swapped at the call site would compile and wire the wrong views.
   */
  private ActivitySubscribeThreeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView back, @NonNull ImageView imBackground, @NonNull ImageView imUrl,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llSubscribe,
      @NonNull LinearLayout llTime, @NonNull RecyclerView recyclerview,
      @NonNull RecyclerView recyclerview2, @NonNull RelativeLayout rlAll,
      @NonNull RelativeLayout rlAway, @NonNull RelativeLayout rlBook,
      @NonNull RecyclerView rlClass, @NonNull NestedScrollView scrollView,
      @NonNull ShadowLayout shadow, @NonNull AppCompatImageView tRightIv,
      @NonNull AppCompatTextView title, @NonNull RelativeLayout titleLayout,
      @NonNull TextView tvBasis, @NonNull TextView tvDesc, @NonNull TextView tvNews,
      @NonNull TextView tvSubscribePrice, @NonNull TextView tvSubscribeTitle,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvUpdate,
      @NonNull View viTop, @NonNull View viYy) {
    this.rootView = rootView;
    this.back = back;
    this.imBackground = imBackground;
    this.imUrl = imUrl;
    this.llBottom = llBottom;
    this.llSubscribe = llSubscribe;
    this.llTime = llTime;
    this.recyclerview = recyclerview;
    this.recyclerview2 = recyclerview2;
    this.rlAll = rlAll;
    this.rlAway = rlAway;
    this.rlBook = rlBook;
    this.rlClass = rlClass;
    this.scrollView = scrollView;
    this.shadow = shadow;
    this.tRightIv = tRightIv;
    this.title = title;
    this.titleLayout = titleLayout;
    this.tvBasis = tvBasis;
    this.tvDesc = tvDesc;
    this.tvNews = tvNews;
    this.tvSubscribePrice = tvSubscribePrice;
    this.tvSubscribeTitle = tvSubscribeTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
    this.viTop = viTop;
    this.viYy = viYy;
  }

  /**
   * Returns the RelativeLayout that bind was given, so callers place that instance rather than
   * inflating again.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach: the root's layout_ attributes are not turned into LayoutParams, and
   * the root belongs to no hierarchy until the caller places it.
   */
  @NonNull
  public static ActivitySubscribeThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only to build matching LayoutParams and never attaches; when
   * attachToParent is true, the addView below does it, and that call needs a non-null parent.
   */
  @NonNull
  public static ActivitySubscribeThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_subscribe_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing ID throws with the root already added to parent.
    return bind(root);
  }

  /**
   * The lookups cover rootView and all its descendants. The cast to RelativeLayout comes last, so
   * a root of another class fails only after all twenty-seven IDs are found.
   */
  @NonNull
  public static ActivitySubscribeThreeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block exists so that any failed lookup can jump straight to the throw below with break,
    // skipping the return.
    missingId: {
      // Setting id before each lookup keeps it equal to the ID being searched, which is what the
      // message reports after a break.
      id = R.id.back;
      // findViewById is generic, so this assignment carries an implied cast: a view with this ID
      // of another class throws ClassCastException here instead of taking the missing-view path.
      AppCompatImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      id = R.id.im_background;
      ImageView imBackground = rootView.findViewById(R.id.im_background);
      if (imBackground == null) {
        break missingId;
      }

      id = R.id.im_url;
      ImageView imUrl = rootView.findViewById(R.id.im_url);
      if (imUrl == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(R.id.ll_bottom);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_subscribe;
      LinearLayout llSubscribe = rootView.findViewById(R.id.ll_subscribe);
      if (llSubscribe == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(R.id.ll_time);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview2;
      RecyclerView recyclerview2 = rootView.findViewById(R.id.recyclerview2);
      if (recyclerview2 == null) {
        break missingId;
      }

      id = R.id.rl_all;
      RelativeLayout rlAll = rootView.findViewById(R.id.rl_all);
      if (rlAll == null) {
        break missingId;
      }

      id = R.id.rl_away;
      RelativeLayout rlAway = rootView.findViewById(R.id.rl_away);
      if (rlAway == null) {
        break missingId;
      }

      id = R.id.rl_book;
      RelativeLayout rlBook = rootView.findViewById(R.id.rl_book);
      if (rlBook == null) {
        break missingId;
      }

      // The reported view depends on this order, not on the layout: with tv_desc and vi_top both
      // missing, the sequence stops at tv_desc, and vi_top goes unmentioned.
      id = R.id.rl_class;
      RecyclerView rlClass = rootView.findViewById(R.id.rl_class);
      if (rlClass == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shadow;
      ShadowLayout shadow = rootView.findViewById(R.id.shadow);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.t_rightIv;
      AppCompatImageView tRightIv = rootView.findViewById(R.id.t_rightIv);
      if (tRightIv == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = rootView.findViewById(R.id.titleLayout);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_basis;
      TextView tvBasis = rootView.findViewById(R.id.tv_basis);
      if (tvBasis == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_news;
      TextView tvNews = rootView.findViewById(R.id.tv_news);
      if (tvNews == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_price;
      TextView tvSubscribePrice = rootView.findViewById(R.id.tv_subscribe_price);
      if (tvSubscribePrice == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_title;
      TextView tvSubscribeTitle = rootView.findViewById(R.id.tv_subscribe_title);
      if (tvSubscribeTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = rootView.findViewById(R.id.tv_update);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.vi_top;
      View viTop = rootView.findViewById(R.id.vi_top);
      if (viTop == null) {
        break missingId;
      }

      id = R.id.vi_yy;
      View viYy = rootView.findViewById(R.id.vi_yy);
      if (viYy == null) {
        break missingId;
      }

      // Reached only with every lookup non-null; the locals are scoped to the block, so
      // construction has to happen inside it.
      return new ActivitySubscribeThreeBinding((RelativeLayout) rootView, back, imBackground,
          imUrl, llBottom, llSubscribe, llTime, recyclerview, recyclerview2, rlAll, rlAway, rlBook,
          rlClass, scrollView, shadow, tRightIv, title, titleLayout, tvBasis, tvDesc, tvNews,
          tvSubscribePrice, tvSubscribeTitle, tvTime, tvTitle, tvUpdate, viTop, viYy);
    }
    // Reached only by breaking out of the block above. getResourceName turns the numeric ID into
    // "package:type/entry", for example "com.welderel:id/tv_update".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partial binding, and
    // the constructor was never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
