/*
 * Wraps an inflated dialog_read_detail_share tree and gives typed access to its seven id-bearing
 * children, including a ConstraintLayout and a LinearLayoutCompat container. inflate creates the
 * tree and hands it to bind. bind looks the children up beneath the root in declaration order.
 * Once all are found, it casts the root to FrameLayout and builds the immutable binding. A missing
 * id ends the lookup early and becomes a NullPointerException that names it.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welderel.R;

public final class DialogReadDetailShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The layout must declare cl_share_content as a ConstraintLayout or a subclass, or bind fails
   * when it assigns the lookup result.
   */
  @NonNull
  public final ConstraintLayout clShareContent;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivQrcode;

  /**
   * This field is typed as the AndroidX LinearLayoutCompat, not the platform LinearLayout, so a
   * plain LinearLayout under ll_qrcode would not satisfy it.
   */
  @NonNull
  public final LinearLayoutCompat llQrcode;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubmit;

  private DialogReadDetailShareBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clShareContent, @NonNull ImageView ivCover,
      @NonNull ImageView ivLogo, @NonNull ImageView ivQrcode, @NonNull LinearLayoutCompat llQrcode,
      @NonNull TextView tvContent, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.clShareContent = clShareContent;
    this.ivCover = ivCover;
    this.ivLogo = ivLogo;
    this.ivQrcode = ivQrcode;
    this.llQrcode = llQrcode;
    this.tvContent = tvContent;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadDetailShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent is dereferenced for addView.
   */
  @NonNull
  public static DialogReadDetailShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_read_detail_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadDetailShareBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookups run from cl_share_content to tv_submit. Example: if only iv_qrcode is absent, the
      // first three succeed and id becomes R.id.iv_qrcode. ll_qrcode, tv_content and tv_submit are
      // then never searched.
      id = R.id.cl_share_content;
      ConstraintLayout clShareContent = ViewBindings.findChildViewById(rootView, id);
      if (clShareContent == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.ll_qrcode;
      LinearLayoutCompat llQrcode = ViewBindings.findChildViewById(rootView, id);
      if (llQrcode == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new DialogReadDetailShareBinding((FrameLayout) rootView, clShareContent, ivCover,
          ivLogo, ivQrcode, llQrcode, tvContent, tvSubmit);
    }
    // id still holds the value assigned just before the failed lookup, which is how the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
