/*
 * Binds the item_music_like layout by inflating it or taking an already inflated tree, then
 * looking up six child views by ID and keeping them with the root in final fields. Both inflate
 * overloads end in bind. bind builds the object only after every lookup has succeeded, so each
 * public field is non-null once the object exists. A missing view stops binding with a
 * NullPointerException that names that view's resource.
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

public final class ItemMusicLikeBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to RelativeLayout, so the layout's root must be
   * a RelativeLayout or binding throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imBofang;

  @NonNull
  public final ImageView imLogo;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  private ItemMusicLikeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imBofang,
      @NonNull ImageView imLogo, @NonNull RelativeLayout rlTop, @NonNull TextView tvContent,
      @NonNull TextView tvNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imBofang = imBofang;
    this.imLogo = imLogo;
    this.rlTop = rlTop;
    this.tvContent = tvContent;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the inflated root itself rather than the parent,
    // and bind can cast it. The parent here only supplies layout parameters, and the root is added
    // by hand below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_music_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicLikeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.im_bofang;
      ImageView imBofang = rootView.findViewById(id);
      if (imBofang == null) {
        break missingId;
      }

      id = R.id.im_logo;
      ImageView imLogo = rootView.findViewById(id);
      if (imLogo == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMusicLikeBinding((RelativeLayout) rootView, imBofang, imLogo, rlTop,
          tvContent, tvNum, tvTitle);
    }
    // id still holds the lookup that failed. For example, if im_bofang is found but im_logo is
    // absent, id is R.id.im_logo and the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
