/*
 * Binds the fragment_mine layout, whose root is a NestedScrollView, and exposes 25 required
 * descendant views as final public fields. The inflate overloads inflate the tree without
 * attaching it, attach it to the parent on request, and then call bind. bind runs one lookup per
 * field in a fixed order and builds the binding only if all 25 succeed. Otherwise it throws
 * NullPointerException naming the first missing id. The binding holds references only; filling in
 * text, images or list contents is left to whoever owns it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;
import com.welderel.widget.ShadowLayout;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout collection;

  @NonNull
  public final TextView collectionCount;

  @NonNull
  public final TextView editData;

  @NonNull
  public final LinearLayout excerpts;

  @NonNull
  public final TextView excerptsCount;

  @NonNull
  public final LinearLayout focus;

  @NonNull
  public final TextView focusCount;

  @NonNull
  public final ImageView head;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final ShadowLayout sl;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final ConstraintLayout userCl;

  @NonNull
  public final ConstraintLayout vipCl;

  @NonNull
  public final TextView vipLiteTime;

  @NonNull
  public final TextView vipTime;

  @NonNull
  public final LinearLayout vote;

  @NonNull
  public final TextView voteCount;

  /**
   * Takes 26 positional parameters, and many share a type: TextView, ImageView, LinearLayout or
   * ConstraintLayout. The call in bind must list them in exactly this order, because a swap
   * between same-typed views compiles and silently binds the wrong ones.
   */
  private FragmentMineBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout collection, @NonNull TextView collectionCount,
      @NonNull TextView editData, @NonNull LinearLayout excerpts,
      @NonNull TextView excerptsCount, @NonNull LinearLayout focus,
      @NonNull TextView focusCount, @NonNull ImageView head, @NonNull ImageView iv,
      @NonNull ImageView ivRight, @NonNull RecyclerView list, @NonNull LinearLayout ll,
      @NonNull TextView name, @NonNull TextView phone, @NonNull LinearLayout rootLl,
      @NonNull ImageView setting, @NonNull ShadowLayout sl, @NonNull TextView tv,
      @NonNull TextView tv2, @NonNull ConstraintLayout userCl,
      @NonNull ConstraintLayout vipCl, @NonNull TextView vipLiteTime,
      @NonNull TextView vipTime, @NonNull LinearLayout vote, @NonNull TextView voteCount) {
    this.rootView = rootView;
    this.collection = collection;
    this.collectionCount = collectionCount;
    this.editData = editData;
    this.excerpts = excerpts;
    this.excerptsCount = excerptsCount;
    this.focus = focus;
    this.focusCount = focusCount;
    this.head = head;
    this.iv = iv;
    this.ivRight = ivRight;
    this.list = list;
    this.ll = ll;
    this.name = name;
    this.phone = phone;
    this.rootLl = rootLl;
    this.setting = setting;
    this.sl = sl;
    this.tv = tv;
    this.tv2 = tv2;
    this.userCl = userCl;
    this.vipCl = vipCl;
    this.vipLiteTime = vipLiteTime;
    this.vipTime = vipTime;
    this.vote = vote;
    this.voteCount = voteCount;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout parameters declared on the layout's root are dropped and
    // the caller must attach the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only lets the inflater build layout parameters
    // for the NestedScrollView. Attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.collection;
      LinearLayout collection = rootView.findViewById(id);
      if (collection == null) {
        break missingId;
      }

      id = R.id.collectionCount;
      TextView collectionCount = rootView.findViewById(id);
      if (collectionCount == null) {
        break missingId;
      }

      id = R.id.editData;
      TextView editData = rootView.findViewById(id);
      if (editData == null) {
        break missingId;
      }

      id = R.id.excerpts;
      LinearLayout excerpts = rootView.findViewById(id);
      if (excerpts == null) {
        break missingId;
      }

      id = R.id.excerptsCount;
      TextView excerptsCount = rootView.findViewById(id);
      if (excerptsCount == null) {
        break missingId;
      }

      id = R.id.focus;
      LinearLayout focus = rootView.findViewById(id);
      if (focus == null) {
        break missingId;
      }

      id = R.id.focusCount;
      TextView focusCount = rootView.findViewById(id);
      if (focusCount == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // The resource id is iv_right; the field that receives it is ivRight.
      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.list;
      // A RecyclerView with id list is only located here. No adapter or layout manager is set in
      // this class.
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      // Looked up by id like any child. If the root itself carried this id, findViewById would
      // return the NestedScrollView, and the assignment to a LinearLayout would throw
      // ClassCastException.
      id = R.id.rootLl;
      LinearLayout rootLl = rootView.findViewById(id);
      if (rootLl == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = rootView.findViewById(id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.sl;
      ShadowLayout sl = rootView.findViewById(id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      // userCl and vipCl are both ConstraintLayouts, so they are another same-typed pair whose
      // order in the constructor call matters.
      id = R.id.userCl;
      ConstraintLayout userCl = rootView.findViewById(id);
      if (userCl == null) {
        break missingId;
      }

      id = R.id.vipCl;
      ConstraintLayout vipCl = rootView.findViewById(id);
      if (vipCl == null) {
        break missingId;
      }

      id = R.id.vipLiteTime;
      TextView vipLiteTime = rootView.findViewById(id);
      if (vipLiteTime == null) {
        break missingId;
      }

      // vipLiteTime is checked before vipTime, so if both are missing only vipLiteTime is
      // reported.
      id = R.id.vipTime;
      TextView vipTime = rootView.findViewById(id);
      if (vipTime == null) {
        break missingId;
      }

      id = R.id.vote;
      LinearLayout vote = rootView.findViewById(id);
      if (vote == null) {
        break missingId;
      }

      id = R.id.voteCount;
      TextView voteCount = rootView.findViewById(id);
      if (voteCount == null) {
        break missingId;
      }

      // Runs only after all 25 lookups pass. It throws ClassCastException if the root is not a
      // NestedScrollView.
      return new FragmentMineBinding((NestedScrollView) rootView, collection,
          collectionCount, editData, excerpts, excerptsCount, focus, focusCount, head, iv,
          ivRight, list, ll, name, phone, rootLl, setting, sl, tv, tv2, userCl, vipCl, vipLiteTime,
          vipTime, vote, voteCount);
    }
    // id is the first failing id in lookup order from collection to voteCount. For example, with
    // vipTime and voteCount both missing, the message names vipTime, and any later missing views
    // go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
