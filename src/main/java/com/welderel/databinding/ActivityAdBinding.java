/*
 * Binds the ad page layout to typed fields: the close, last, next, refresh and share images, a
 * progress bar and the AndroidWebView. inflate builds the tree from R.layout.activity_ad and
 * passes it to bind. bind finds all seven children by ID and needs a LinearLayout root. A missing
 * child stops binding with a NullPointerException that names that ID, and nothing partial is
 * returned.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;
import com.welderel.widget.webview.AndroidWebView;

public final class ActivityAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView last;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final ImageView share;

  @NonNull
  public final AndroidWebView webView;

  /**
   * Private: instances come only from bind, after every view has been found non-null.
   */
  private ActivityAdBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull ImageView last, @NonNull ImageView next, @NonNull ProgressBar progress,
      @NonNull ImageView refresh, @NonNull ImageView share, @NonNull AndroidWebView webView) {
    this.rootView = rootView;
    this.close = close;
    this.last = last;
    this.next = next;
    this.progress = progress;
    this.refresh = refresh;
    this.share = share;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so XML layout params on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here because the inflater returns the parent when attaching. Adding
    // the root by hand afterwards means bind always gets the inflated root itself.
    View root = inflater.inflate(R.layout.activity_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null; if both close and webView are
    // missing, only close is reported.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.last;
      ImageView last = rootView.findViewById(id);
      if (last == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.webView;
      AndroidWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityAdBinding((LinearLayout) rootView, close, last, next, progress, refresh,
          share, webView);
    }
    // Turns the failed int ID into its resource name, in the package:id/name form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
