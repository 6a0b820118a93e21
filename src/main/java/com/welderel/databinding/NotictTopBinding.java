/*
 * Binds the notict_top layout. inflate builds the tree, and bind resolves three ImageViews and two
 * TextViews by id, stopping at the first absent one and throwing a NullPointerException that
 * carries its resource name. rlAll is not looked up: it is the root RelativeLayout itself, so
 * rlAll and getRoot return the same object.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;

public final class NotictTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imBf;

  @NonNull
  public final ImageView imBofang;

  @NonNull
  public final ImageView imClose;

  /**
   * Never a separate child view: bind assigns the cast root here.
   */
  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private NotictTopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imBf,
      @NonNull ImageView imBofang, @NonNull ImageView imClose, @NonNull RelativeLayout rlAll,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imBf = imBf;
    this.imBofang = imBofang;
    this.imClose = imClose;
    this.rlAll = rlAll;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotictTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotictTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root its layout params without adding
    // it. The addView below does that only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.notict_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotictTopBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Checks run im_bf, im_bofang, im_close, tv_content, tv_title, and id holds the last one
      // tried, so the message names the first that was missing.
      id = R.id.im_bf;
      ImageView imBf = rootView.findViewById(id);
      if (imBf == null) {
        break missingId;
      }

      id = R.id.im_bofang;
      ImageView imBofang = rootView.findViewById(id);
      if (imBofang == null) {
        break missingId;
      }

      id = R.id.im_close;
      ImageView imClose = rootView.findViewById(id);
      if (imClose == null) {
        break missingId;
      }

      // This cast sits between lookups, so a non-RelativeLayout root throws ClassCastException
      // before tv_content or tv_title are searched.
      RelativeLayout rlAll = (RelativeLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NotictTopBinding((RelativeLayout) rootView, imBf, imBofang, imClose, rlAll,
          tvContent, tvTitle);
    }
    // The message carries the full resource name of the failed id, for example
    // "com.welderel:id/im_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
