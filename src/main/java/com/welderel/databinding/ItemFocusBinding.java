/*
 * Holds the item_focus layout's RelativeLayout root with btn, content and line, looked up once.
 * The inflate overloads create the tree and pass it to bind. bind resolves the three IDs in order
 * and throws if any is absent.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;

/**
 * 关注
 */
public final class ItemFocusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final TextView content;

  @NonNull
  public final View line;

  /**
   * The constructor is private, so bind is the only way in. It calls the constructor only after
   * all three lookups return non-null.
   */
  private ItemFocusBinding(@NonNull RelativeLayout rootView, @NonNull TextView btn,
      @NonNull TextView content, @NonNull View line) {
    this.rootView = rootView;
    this.btn = btn;
    this.content = content;
    this.line = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFocusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here. The optional addView below needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFocusBinding bind(@NonNull View rootView) {
    int id;
    // Checks btn, then content, then line. A failure leaves id at that view's ID for the error
    // message, so only the first gap is reported.
    missingId: {
      id = R.id.btn;
      // btn is cast to TextView, so the view carrying this ID must be a TextView or a subclass, or
      // a ClassCastException follows.
      TextView btn = (TextView) rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the root is not a RelativeLayout.
      return new ItemFocusBinding((RelativeLayout) rootView, btn, content, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
