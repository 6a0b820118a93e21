/*
 * Holds typed views for the item_home_big_picture layout, including a nested holder for the
 * included voteLayout. inflate creates the tree and optionally adds it to a parent, and bind then
 * walks nine IDs in order. For voteLayout, bind hands the found view to ItemHomeVoteBinding.bind
 * and keeps the returned binding. Any missing ID ends in a NullPointerException naming it.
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

import com.welderel.R;

/**
 * 大图
 */
public final class ItemHomeBigPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView centerImg;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView dianZan;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView pingLun;

  @NonNull
  public final TextView title;

  /**
   * This field holds the nested binding, not the View itself. Views inside the included layout are
   * reached through it, and its root is whatever ItemHomeVoteBinding exposes.
   */
  @NonNull
  public final ItemHomeVoteBinding voteLayout;

  @NonNull
  public final TextView yueDu;

  /**
   * Private, and reached only from bind after every lookup, including the nested bind, has
   * completed.
   */
  private ItemHomeBigPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView centerImg, @NonNull TextView content, @NonNull TextView dianZan,
      @NonNull ImageView img1, @NonNull ImageView ivTop, @NonNull TextView pingLun,
      @NonNull TextView title, @NonNull ItemHomeVoteBinding voteLayout,
      @NonNull TextView yueDu) {
    this.rootView = rootView;
    this.centerImg = centerImg;
    this.content = content;
    this.dianZan = dianZan;
    this.img1 = img1;
    this.ivTop = ivTop;
    this.pingLun = pingLun;
    this.title = title;
    this.voteLayout = voteLayout;
    this.yueDu = yueDu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBigPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBigPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater is never requested. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_home_big_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBigPictureBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run centerImg, content, dianZan, img1, ivTop, pingLun, title, voteLayout, yueDu. The
    // first null stops the scan with id still naming it.
    missingId: {
      id = R.id.centerImg;
      ImageView centerImg = (ImageView) rootView.findViewById(id);
      if (centerImg == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dianZan;
      TextView dianZan = (TextView) rootView.findViewById(id);
      if (dianZan == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = (ImageView) rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = (ImageView) rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.pingLun;
      TextView pingLun = (TextView) rootView.findViewById(id);
      if (pingLun == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.voteLayout;
      // The included view is fetched as a plain View because its own holder, not this class,
      // resolves its children.
      View voteLayout = rootView.findViewById(id);
      if (voteLayout == null) {
        break missingId;
      }
      // This runs before yueDu is checked. So anything that ItemHomeVoteBinding.bind throws
      // surfaces ahead of a missing yueDu.
      ItemHomeVoteBinding binding_voteLayout = ItemHomeVoteBinding.bind(voteLayout);

      id = R.id.yueDu;
      TextView yueDu = (TextView) rootView.findViewById(id);
      if (yueDu == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the top view is a ConstraintLayout.
      return new ItemHomeBigPictureBinding((ConstraintLayout) rootView, centerImg, content, dianZan,
          img1, ivTop, pingLun, title, binding_voteLayout, yueDu);
    }
    // Example message: "Missing required view with ID: package:id/voteLayout" when the included
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
