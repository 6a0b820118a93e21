/*
 * Binds an inflated item_subscribe_news tree. It looks up the same three IDs into the same three
 * TextView fields as ItemSubscribeNews2Binding, but inflates a different layout resource. inflate
 * creates the tree and bind checks tv_cotent, tv_time and tv_title in order, failing on the first
 * one missing.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;

public final class ItemSubscribeNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCotent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: only bind constructs instances, after every lookup has returned a non-null view.
   */
  private ItemSubscribeNewsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCotent,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCotent = tvCotent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribeNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed, the inflated root comes back even when a parent is given. The
    // parent only shapes layout params until addView runs.
    View root = inflater.inflate(R.layout.item_subscribe_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribeNewsBinding bind(@NonNull View rootView) {
    // After a break, id is the ID that was not found. For example, if only tv_title is missing, id
    // is R.id.tv_title.
    int id;
    missingId: {
      id = R.id.tv_cotent;
      TextView tvCotent = rootView.findViewById(id);
      if (tvCotent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout fixes the root type that getRoot later returns.
      return new ItemSubscribeNewsBinding((LinearLayout) rootView, tvCotent, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
