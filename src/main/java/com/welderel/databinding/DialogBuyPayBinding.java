/*
 * Wraps the dialog_buy_pay layout as typed fields: a TextView named btn, four TextDrawable views,
 * a night view and an inner LinearLayout. The inflate overloads build the view tree and hand it to
 * bind. bind finds seven children by id and passes them, with the RelativeLayout root, to the
 * private constructor, throwing if any child is absent.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;
import com.welderel.widget.TextDrawable;

public final class DialogBuyPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btn;

  /**
   * buy1 to buy3 and title must be TextDrawable in the layout, because the inferred cast from
   * findViewById throws ClassCastException for any other view type under those ids.
   */
  @NonNull
  public final TextDrawable buy1;

  @NonNull
  public final TextDrawable buy2;

  @NonNull
  public final TextDrawable buy3;

  @NonNull
  public final View nightView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextDrawable title;

  private DialogBuyPayBinding(@NonNull RelativeLayout rootView, @NonNull TextView btn,
      @NonNull TextDrawable buy1, @NonNull TextDrawable buy2, @NonNull TextDrawable buy3,
      @NonNull View nightView, @NonNull LinearLayout root, @NonNull TextDrawable title) {
    this.rootView = rootView;
    this.btn = btn;
    this.buy1 = buy1;
    this.buy2 = buy2;
    this.buy3 = buy3;
    this.nightView = nightView;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_buy_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Falling out of this block means a lookup returned null, and id then names that child.
    missingId: {
      id = R.id.btn;
      TextView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.buy1;
      TextDrawable buy1 = rootView.findViewById(id);
      if (buy1 == null) {
        break missingId;
      }

      id = R.id.buy2;
      TextDrawable buy2 = rootView.findViewById(id);
      if (buy2 == null) {
        break missingId;
      }

      id = R.id.buy3;
      TextDrawable buy3 = rootView.findViewById(id);
      if (buy3 == null) {
        break missingId;
      }

      id = R.id.nightView;
      View nightView = rootView.findViewById(id);
      if (nightView == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.title;
      TextDrawable title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the RelativeLayout cast can still throw
      // if the top view has another type.
      return new DialogBuyPayBinding((RelativeLayout) rootView, btn, buy1, buy2, buy3, nightView,
          root, title);
    }
    // If title is missing, id still holds R.id.title, the last lookup, and the exception message
    // carries its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
