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

public final class ItemHomeThreePictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final TextView content;

  @NonNull
  public final ItemHomeVoteBinding voteLayout;

  @NonNull
  public final TextView yueDu;

  @NonNull
  public final TextView dianZan;

  @NonNull
  public final TextView pingLun;

  private ItemHomeThreePictureBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTop, @NonNull TextView title, @NonNull LinearLayout ll, @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3, @NonNull TextView content, @NonNull ItemHomeVoteBinding voteLayout, @NonNull TextView yueDu, @NonNull TextView dianZan, @NonNull TextView pingLun) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.title = title;
    this.ll = ll;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.content = content;
    this.voteLayout = voteLayout;
    this.yueDu = yueDu;
    this.dianZan = dianZan;
    this.pingLun = pingLun;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeThreePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeThreePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_three_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeThreePictureBinding bind(@NonNull View rootView) {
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

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.img_1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.vote_layout;
      View voteLayout = ViewBindings.findChildViewById(rootView, id);
      if (voteLayout == null) {
        break missingId;
      }
      ItemHomeVoteBinding binding_voteLayout = ItemHomeVoteBinding.bind(voteLayout);

      id = R.id.yue_du;
      TextView yueDu = ViewBindings.findChildViewById(rootView, id);
      if (yueDu == null) {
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

      return new ItemHomeThreePictureBinding((LinearLayout) rootView, ivTop, title, ll, img1, img2, img3, content, binding_voteLayout, yueDu, dianZan, pingLun);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
