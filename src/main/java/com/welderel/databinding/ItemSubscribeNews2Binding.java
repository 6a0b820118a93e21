/*
 * Binds an inflated item_subscribe_news2 tree, a LinearLayout root with three TextViews held as
 * tvCotent, tvTime and tvTitle. inflate passes the new tree to bind. bind looks up tv_cotent,
 * tv_time and tv_title in that order and throws on the first one absent.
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

public final class ItemSubscribeNews2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCotent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemSubscribeNews2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvCotent,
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
  public static ItemSubscribeNews2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeNews2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the new root, not parent. Attaching is left to the
    // addView step.
    View root = inflater.inflate(R.layout.item_subscribe_news2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribeNews2Binding bind(@NonNull View rootView) {
    // For example, when tv_cotent is found but tv_time is not, the break leaves id at
    // R.id.tv_time, and the message names tv_time.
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

      // Reached only when all three lookups succeeded. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemSubscribeNews2Binding((LinearLayout) rootView, tvCotent, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
