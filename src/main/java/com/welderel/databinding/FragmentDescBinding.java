/*
 * Binds the fragment_desc layout: a RelativeLayout root holding an AppCompatTextView with id
 * f_null and an AndroidWebView. The inflate overloads build the tree and hand it to bind. bind
 * resolves both children, throws NullPointerException naming the first missing id, and otherwise
 * wraps them in a binding whose fields never change.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;
import com.welderel.widget.webview.AndroidWebView;

public final class FragmentDescBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from resource id f_null, not fNull, so that is the id to look for in the layout.
   */
  @NonNull
  public final AppCompatTextView fNull;

  @NonNull
  public final AndroidWebView webview;

  private FragmentDescBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView fNull, @NonNull AndroidWebView webview) {
    this.rootView = rootView;
    this.fNull = fNull;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDescBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.f_null;
      AppCompatTextView fNull = rootView.findViewById(id);
      if (fNull == null) {
        break missingId;
      }

      id = R.id.webview;
      // Checked after f_null, so if both views are missing the exception names f_null.
      AndroidWebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root type throws ClassCastException.
      return new FragmentDescBinding((RelativeLayout) rootView, fNull, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
