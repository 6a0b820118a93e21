package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welderel.R;

public final class ActivityReadChallengeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemBannerBinding banner;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView btnCheck;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final RecyclerView rvUser;

  private ActivityReadChallengeBinding(@NonNull LinearLayout rootView, @NonNull ItemBannerBinding banner, @NonNull ImageView ivPic, @NonNull TextView tvName, @NonNull TextView tvDate, @NonNull TextView tvIntroduce, @NonNull TextView tvProgress, @NonNull TextView tvTotal, @NonNull TextView btnCheck, @NonNull TextView tvRecord, @NonNull RecyclerView rvHot, @NonNull RecyclerView rvUser) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivPic = ivPic;
    this.tvName = tvName;
    this.tvDate = tvDate;
    this.tvIntroduce = tvIntroduce;
    this.tvProgress = tvProgress;
    this.tvTotal = tvTotal;
    this.btnCheck = btnCheck;
    this.tvRecord = tvRecord;
    this.rvHot = rvHot;
    this.rvUser = rvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_read_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadChallengeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      ItemBannerBinding binding_banner = ItemBannerBinding.bind(banner);

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.btn_check;
      TextView btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.rv_hot;
      RecyclerView rvHot = ViewBindings.findChildViewById(rootView, id);
      if (rvHot == null) {
        break missingId;
      }

      id = R.id.rv_user;
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      return new ActivityReadChallengeBinding((LinearLayout) rootView, binding_banner, ivPic, tvName, tvDate, tvIntroduce, tvProgress, tvTotal, btnCheck, tvRecord, rvHot, rvUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
