package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welderel.R;

public final class ItemHomeNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView really;

  @NonNull
  public final TextView dianZan;

  @NonNull
  public final TextView pingLun;

  private ItemHomeNormalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTop, @NonNull TextView title, @NonNull ImageView img1, @NonNull TextView content, @NonNull TextView really, @NonNull TextView dianZan, @NonNull TextView pingLun) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.title = title;
    this.img1 = img1;
    this.content = content;
    this.really = really;
    this.dianZan = dianZan;
    this.pingLun = pingLun;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.img_1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.really;
      TextView really = ViewBindings.findChildViewById(rootView, id);
      if (really == null) {
        break missingId;
      }

      id = R.id.dian_zan;
      TextView dianZan = ViewBindings.findChildViewById(rootView, id);
      if (dianZan == null) {
        break missingId;
      }

      id = R.id.ping_lun;
      TextView pingLun = ViewBindings.findChildViewById(rootView, id);
      if (pingLun == null) {
        break missingId;
      }

      return new ItemHomeNormalBinding((LinearLayout) rootView, ivTop, title, img1, content, really, dianZan, pingLun);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
