/*
 * Binds the six views of ac_social_layout, two images and four text views, under a
 * ConstraintLayout root. inflate builds the tree and hands it to bind. bind resolves the ids one
 * at a time in a fixed order and constructs the binding only after all six resolve. The first
 * unresolved id stops the search and is turned into a NullPointerException carrying that id's
 * resource name.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welderel.R;

public final class AcSocialLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTwo;

  /**
   * Private, so instances come only from bind, which passes a non-null reference for each field.
   */
  private AcSocialLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCode,
      @NonNull ImageView imgIcon, @NonNull TextView tvContent, @NonNull TextView tvContentTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleTwo) {
    this.rootView = rootView;
    this.imgCode = imgCode;
    this.imgIcon = imgIcon;
    this.tvContent = tvContent;
    this.tvContentTitle = tvContentTitle;
    this.tvTitle = tvTitle;
    this.tvTitleTwo = tvTitleTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcSocialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSocialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_social_layout, parent, false);
    // Passing true with a null parent fails at addView, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcSocialLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks matters for the error: with img_code and img_icon present but tv_content
    // absent, id is R.id.tv_content when the block is left, so the later ids are never looked up.
    missingId: {
      id = R.id.img_code;
      ImageView imgCode = ViewBindings.findChildViewById(rootView, id);
      if (imgCode == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_two;
      TextView tvTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTwo == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; otherwise a ClassCastException is
      // thrown instead.
      return new AcSocialLayoutBinding((ConstraintLayout) rootView, imgCode, imgIcon, tvContent,
          tvContentTitle, tvTitle, tvTitleTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
