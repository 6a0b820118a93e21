/*
 * Holds typed references to the progress bar and DWebView of the ac_base_dsbridge_layout layout,
 * both found under one root LinearLayout. Either inflate overload creates the view tree and passes
 * its root to bind. bind looks up both ids and builds the object only when each one is found; a
 * missing id ends in an exception that names it.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welderel.R;

import wendu.dsbridge.DWebView;

public final class AcBaseDsbridgeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final DWebView webView;

  private AcBaseDsbridgeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progress, @NonNull DWebView webView) {
    this.rootView = rootView;
    this.progress = progress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcBaseDsbridgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcBaseDsbridgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root rather than the
    // parent; parent only supplies layout parameters, and adding is done below when asked.
    View root = inflater.inflate(R.layout.ac_base_dsbridge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcBaseDsbridgeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so if progress is found but webView is not, the break leaves id
    // at R.id.webView and the message names that view.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.webView;
      DWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new AcBaseDsbridgeLayoutBinding((LinearLayout) rootView, progress, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
