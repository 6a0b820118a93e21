/*
 * Binds a FrameLayout-rooted layout that holds a TextView and an ImageView. inflate builds the
 * tree from R.layout.layout_watcher_decoration and hands it to bind, which finds vDisplayOrigin
 * and then vDownload and throws, naming the first absent one. Both inflate overloads end in bind,
 * so the same checks apply whether the caller inflates or passes an existing view.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;

public final class LayoutWatcherDecorationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView vDisplayOrigin;

  @NonNull
  public final ImageView vDownload;

  private LayoutWatcherDecorationBinding(@NonNull FrameLayout rootView,
      @NonNull TextView vDisplayOrigin, @NonNull ImageView vDownload) {
    this.rootView = rootView;
    this.vDisplayOrigin = vDisplayOrigin;
    this.vDownload = vDownload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWatcherDecorationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWatcherDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here. Attachment happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_watcher_decoration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWatcherDecorationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // If both views are missing, only vDisplayOrigin is reported, because the search stops at
      // the first null.
      id = R.id.vDisplayOrigin;
      TextView vDisplayOrigin = rootView.findViewById(id);
      if (vDisplayOrigin == null) {
        break missingId;
      }

      id = R.id.vDownload;
      ImageView vDownload = rootView.findViewById(id);
      if (vDownload == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException instead of the
      // missing-view message.
      return new LayoutWatcherDecorationBinding((FrameLayout) rootView, vDisplayOrigin, vDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
