/*
 * Wraps the activity_invoice layout in a holder of typed final fields: a LinearLayout root with a
 * ConstraintLayout bottom bar, two TextViews, a TextDrawable and a SwipeToLoadView. inflate builds
 * the tree and passes it to bind. bind resolves the five ids in the order bottomLl, money, next,
 * selAll, swipeToLoad and returns the holder only when each one is present.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;
import com.welderel.widget.SwipeToLoadView;
import com.welderel.widget.TextDrawable;

public final class ActivityInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLl;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextDrawable selAll;

  /**
   * Found by the same swipeToLoad id as in ActivityBasisBinding, but only under this binding's
   * root.
   */
  @NonNull
  public final SwipeToLoadView swipeToLoad;

  private ActivityInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bottomLl, @NonNull TextView money, @NonNull TextView next,
      @NonNull TextDrawable selAll, @NonNull SwipeToLoadView swipeToLoad) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.money = money;
    this.next = next;
    this.selAll = selAll;
    this.swipeToLoad = swipeToLoad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is null, as from the one-argument inflate, the inflater has no parent to derive
    // layout params from, and attachToParent must be false or addView below is called on null.
    View root = inflater.inflate(R.layout.activity_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found; it is reported below.
    int id;
    missingId: {
      ConstraintLayout bottomLl = rootView.findViewById(R.id.bottomLl);
      if (bottomLl == null) {
        id = R.id.bottomLl;
        break missingId;
      }
      TextView money = rootView.findViewById(R.id.money);
      if (money == null) {
        id = R.id.money;
        break missingId;
      }
      TextView next = rootView.findViewById(R.id.next);
      if (next == null) {
        id = R.id.next;
        break missingId;
      }
      // A missing selAll stops the lookups here, so swipeToLoad is never checked and only selAll
      // appears in the thrown message.
      TextDrawable selAll = rootView.findViewById(R.id.selAll);
      if (selAll == null) {
        id = R.id.selAll;
        break missingId;
      }
      SwipeToLoadView swipeToLoad = rootView.findViewById(R.id.swipeToLoad);
      if (swipeToLoad == null) {
        id = R.id.swipeToLoad;
        break missingId;
      }
      return new ActivityInvoiceBinding((LinearLayout) rootView, bottomLl, money, next, selAll,
          swipeToLoad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
