/*
 * Binds the views of the activity_subscribe_first layout to typed fields. Both inflate overloads
 * build the view tree and pass its root to bind. bind searches that tree for twenty-one required
 * IDs in a fixed order. If every lookup succeeds, it hands the root and the found views to the
 * private constructor, and the object then exposes the root through getRoot and each child through
 * a public final field. If any ID is absent, bind throws before an object exists, so no partly
 * filled binding is ever returned.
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

public final class ActivitySubscribeFirstBinding implements ViewBinding {
  /**
   * Held as RelativeLayout because bind casts the incoming root to that type; getRoot returns this
   * exact object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once, from the lookup of its matching ID in bind, so it is never
   * null once bind has returned.
   */
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ImageView imBackground;

  @NonNull
  public final ImageView imUrl;

  @NonNull
  public final LinearLayout llDy;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RelativeLayout rlAway;

  @NonNull
  public final RelativeLayout rlBook;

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
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvSubscribe1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viTop;

  @NonNull
  public final View viYy;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   * Parameters are positional and several share a type, such as the five TextViews from tvName to
   * tvTitle, so swapping two of them at the call site would still compile and bind the wrong
   * views.
   */
  private ActivitySubscribeFirstBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView back, @NonNull ImageView imBackground, @NonNull ImageView imUrl,
      @NonNull LinearLayout llDy, @NonNull LinearLayout llTime, @NonNull RecyclerView recyclerview,
      @NonNull RelativeLayout rlAll, @NonNull RelativeLayout rlAway, @NonNull RelativeLayout rlBook,
      @NonNull NestedScrollView scrollView, @NonNull ShadowLayout shadow,
      @NonNull AppCompatImageView tRightIv, @NonNull AppCompatTextView title,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvName, @NonNull TextView tvNumber,
      @NonNull TextView tvSubscribe, @NonNull TextView tvSubscribe1, @NonNull TextView tvTitle,
      @NonNull View viTop, @NonNull View viYy) {
    this.rootView = rootView;
    this.back = back;
    this.imBackground = imBackground;
    this.imUrl = imUrl;
    this.llDy = llDy;
    this.llTime = llTime;
    this.recyclerview = recyclerview;
    this.rlAll = rlAll;
    this.rlAway = rlAway;
    this.rlBook = rlBook;
    this.scrollView = scrollView;
    this.shadow = shadow;
    this.tRightIv = tRightIv;
    this.title = title;
    this.titleLayout = titleLayout;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvSubscribe = tvSubscribe;
    this.tvSubscribe1 = tvSubscribe1;
    this.tvTitle = tvTitle;
    this.viTop = viTop;
    this.viYy = viYy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build LayoutParams from, so layout_
   * attributes on the layout's root are dropped; use the three-argument overload when the target
   * container is known.
   */
  @NonNull
  public static ActivitySubscribeFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only so it can build fitting LayoutParams, and attach is
   * always passed as false; the explicit addView below does the attaching instead, so
   * attachToParent true with a null parent throws a NullPointerException there.
   */
  @NonNull
  public static ActivitySubscribeFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_subscribe_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if a required ID is missing, the exception is thrown with
    // the root already inside parent.
    return bind(root);
  }

  /**
   * findViewById checks the view itself and then its descendants, so each ID may sit at any depth.
   * A root that is not a RelativeLayout passes every lookup and then fails with ClassCastException
   * at the final cast.
   */
  @NonNull
  public static ActivitySubscribeFirstBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label and the String declared after the block share the name missingId without clashing,
    // since Java keeps labels and local variables apart.
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID that failed;
      // assigning it after the lookup would make the message name the view before the missing one.
      id = R.id.back;
      // Lookups stop at the first null, so only one missing view is reported: if both ll_time and
      // tv_title are absent, the break happens at ll_time and tv_title is never searched.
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

      id = R.id.ll_dy;
      LinearLayout llDy = rootView.findViewById(R.id.ll_dy);
      if (llDy == null) {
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

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(R.id.tv_number);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      TextView tvSubscribe = rootView.findViewById(R.id.tv_subscribe);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_subscribe1;
      TextView tvSubscribe1 = rootView.findViewById(R.id.tv_subscribe1);
      if (tvSubscribe1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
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

      // Reached only when all twenty-one lookups returned non-null; the locals go out of scope
      // with the block, so the object has to be built here.
      return new ActivitySubscribeFirstBinding((RelativeLayout) rootView, back, imBackground,
          imUrl, llDy, llTime, recyclerview, rlAll, rlAway, rlBook, scrollView, shadow, tRightIv,
          title, titleLayout, tvName, tvNumber, tvSubscribe, tvSubscribe1, tvTitle, viTop, viYy);
    }
    // Reached only through a break, with id still set to the missing view. The name has the form
    // "package:type/entry", for example "com.welderel:id/tv_name", so the message points at the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a partial binding, and nothing
    // needs undoing because the constructor was never reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
