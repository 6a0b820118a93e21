/*
 * Binds the music top section. inflate builds R.layout.music_top and passes the root to bind,
 * which looks up a BannerView, a RecyclerView and four TextViews in a fixed order. The first
 * lookup that returns null stops the search and is reported by resource name through a
 * NullPointerException. Otherwise all six views and the LinearLayout root go into final fields,
 * which callers read directly or through getRoot.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;
import com.welderel.widget.viewpager.banner.BannerView;

public final class MusicTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final RecyclerView rcFirst;

  @NonNull
  public final TextView tvJingpinContent;

  @NonNull
  public final TextView tvJingpinTitle;

  @NonNull
  public final TextView tvRecommendContent;

  @NonNull
  public final TextView tvRecommendTitle;

  private MusicTopBinding(@NonNull LinearLayout rootView, @NonNull BannerView bannerView,
      @NonNull RecyclerView rcFirst, @NonNull TextView tvJingpinContent,
      @NonNull TextView tvJingpinTitle, @NonNull TextView tvRecommendContent,
      @NonNull TextView tvRecommendTitle) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.rcFirst = rcFirst;
    this.tvJingpinContent = tvJingpinContent;
    this.tvJingpinTitle = tvJingpinTitle;
    this.tvRecommendContent = tvRecommendContent;
    this.tvRecommendTitle = tvRecommendTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is built without a container and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent, if any, only supplies layout params; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.music_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicTopBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Order matters for diagnostics: if both bannerView and rc_first are absent, only bannerView
      // is reported.
      id = R.id.bannerView;
      BannerView bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.rc_first;
      RecyclerView rcFirst = rootView.findViewById(id);
      if (rcFirst == null) {
        break missingId;
      }

      id = R.id.tv_jingpin_content;
      TextView tvJingpinContent = rootView.findViewById(id);
      if (tvJingpinContent == null) {
        break missingId;
      }

      id = R.id.tv_jingpin_title;
      TextView tvJingpinTitle = rootView.findViewById(id);
      if (tvJingpinTitle == null) {
        break missingId;
      }

      id = R.id.tv_recommend_content;
      TextView tvRecommendContent = rootView.findViewById(id);
      if (tvRecommendContent == null) {
        break missingId;
      }

      id = R.id.tv_recommend_title;
      TextView tvRecommendTitle = rootView.findViewById(id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all six
      // lookups have succeeded.
      return new MusicTopBinding((LinearLayout) rootView, bannerView, rcFirst, tvJingpinContent,
          tvJingpinTitle, tvRecommendContent, tvRecommendTitle);
    }
    // If the RecyclerView is absent, the message ends in "com.welderel:id/rc_first".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
