/*
 * Gives typed access to the activity_share_text layout: a ConstraintLayout root with seventeen
 * required views. They include text labels, image views, LinearLayout rows, a NestedScrollView, an
 * inner ConstraintLayout and one plain View. The inflate overloads build the tree and hand it to
 * bind. bind checks the seventeen IDs in the same alphabetical order as the fields, and builds the
 * instance only after the last lookup succeeds. Every field is public and final, so callers read
 * the views directly, and the binding keeps no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;

public final class ActivityShareTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout circleFriends;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView iv2;

  /**
   * Declared as a plain View, so any view class under the ID line is accepted. line2, in contrast,
   * must be a TextView.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView line2;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout qq;

  @NonNull
  public final ImageView qr;

  @NonNull
  public final LinearLayout save;

  /**
   * The NestedScrollView is bound like any other child. Its own contents are not bound here unless
   * they carry one of the listed IDs.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A second ConstraintLayout besides the root. Because findViewById also matches the view it is
   * called on, this is the root object itself if the root carries the ID shareLayout.
   */
  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv;

  @NonNull
  public final LinearLayout weBo;

  @NonNull
  public final LinearLayout weChat;

  /**
   * Private, so only bind creates instances. The seventeen views arrive in alphabetical ID order
   * after the root.
   */
  private ActivityShareTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout circleFriends, @NonNull TextView content, @NonNull ImageView iv,
      @NonNull ImageView iv2, @NonNull View line, @NonNull TextView line2,
      @NonNull LinearLayout ll, @NonNull LinearLayout qq, @NonNull ImageView qr,
      @NonNull LinearLayout save, @NonNull NestedScrollView scrollView,
      @NonNull ConstraintLayout shareLayout, @NonNull TextView title, @NonNull TextView tv,
      @NonNull LinearLayout weBo, @NonNull LinearLayout weChat) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.circleFriends = circleFriends;
    this.content = content;
    this.iv = iv;
    this.iv2 = iv2;
    this.line = line;
    this.line2 = line2;
    this.ll = ll;
    this.qq = qq;
    this.qr = qr;
    this.save = save;
    this.scrollView = scrollView;
    this.shareLayout = shareLayout;
    this.title = title;
    this.tv = tv;
    this.weBo = weBo;
    this.weChat = weChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching. The inflated root then has no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Attaching happens through the explicit addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_share_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareTextBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a miss breaks out with its ID.
    int id;
    missingId: {
      id = R.id.cancel;
      // The findViewById result is cast at each assignment, so a view with a listed ID but the
      // wrong class throws ClassCastException here instead of being reported as missing.
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.circleFriends;
      LinearLayout circleFriends = rootView.findViewById(id);
      if (circleFriends == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.line;
      // Because the target type is View, this lookup can fail only if the ID is absent, never on
      // the view's class.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.qq;
      LinearLayout qq = rootView.findViewById(id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.qr;
      ImageView qr = rootView.findViewById(id);
      if (qr == null) {
        break missingId;
      }

      id = R.id.save;
      LinearLayout save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      ConstraintLayout shareLayout = rootView.findViewById(id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.weBo;
      LinearLayout weBo = rootView.findViewById(id);
      if (weBo == null) {
        break missingId;
      }

      id = R.id.weChat;
      LinearLayout weChat = rootView.findViewById(id);
      if (weChat == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout. Several arguments share a type, for example the
      // TextViews cancel, content, line2, title and tv, so the compiler would not catch two of
      // them swapped.
      return new ActivityShareTextBinding((ConstraintLayout) rootView, cancel, circleFriends,
          content, iv, iv2, line, line2, ll, qq, qr, save, scrollView, shareLayout, title, tv, weBo,
          weChat);
    }
    // id is whatever the last assignment set before the break. If the first fifteen are found and
    // weBo is not, the message names weBo and weChat is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
