/*
 * Binds the item_basis_big_picture layout, a ConstraintLayout with two images, five text views and
 * an embedded vote section, into a typed holder. inflate creates the tree and passes its root to
 * bind. bind checks each child id in order; for voteLayout it hands the found view to
 * ItemHomeVoteBinding.bind, so the nested section gets its own holder. The result nests one
 * binding inside another, and callers reach the vote widgets through voteLayout.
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

public final class ItemBasisBigPictureBinding implements ViewBinding {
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
  public final TextView pingLun;

  @NonNull
  public final TextView title;

  /**
   * Holds the nested binding built from the view with id voteLayout, not that view itself.
   */
  @NonNull
  public final ItemHomeVoteBinding voteLayout;

  @NonNull
  public final TextView yueDu;

  private ItemBasisBigPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView centerImg, @NonNull TextView content, @NonNull TextView dianZan,
      @NonNull ImageView img1, @NonNull TextView pingLun, @NonNull TextView title,
      @NonNull ItemHomeVoteBinding voteLayout, @NonNull TextView yueDu) {
    this.rootView = rootView;
    this.centerImg = centerImg;
    this.content = content;
    this.dianZan = dianZan;
    this.img1 = img1;
    this.pingLun = pingLun;
    this.title = title;
    this.voteLayout = voteLayout;
    this.yueDu = yueDu;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasisBigPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasisBigPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_basis_big_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasisBigPictureBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.centerImg;
      ImageView centerImg = rootView.findViewById(id);
      if (centerImg == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dianZan;
      TextView dianZan = rootView.findViewById(id);
      if (dianZan == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.pingLun;
      TextView pingLun = rootView.findViewById(id);
      if (pingLun == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.voteLayout;
      // Typed as a plain View because only its presence is checked here; its children are resolved
      // by the nested bind call.
      View voteLayout = rootView.findViewById(id);
      if (voteLayout == null) {
        break missingId;
      }
      // Any exception thrown by ItemHomeVoteBinding.bind propagates straight out of this method,
      // past the missingId handling. It also happens before yueDu is checked.
      ItemHomeVoteBinding binding_voteLayout = ItemHomeVoteBinding.bind(voteLayout);

      id = R.id.yueDu;
      TextView yueDu = rootView.findViewById(id);
      if (yueDu == null) {
        break missingId;
      }

      return new ItemBasisBigPictureBinding((ConstraintLayout) rootView, centerImg, content, dianZan,
          img1, pingLun, title, binding_voteLayout, yueDu);
    }
    // Example: with every view present except yueDu, the vote section is already bound when the
    // break occurs, and the message names yueDu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
