/*
 * Gives typed access to the five required views of the fragment_home layout under its
 * ConstraintLayout root: adClose, adImg, rl_top, search and swipeToLoad. inflate builds the tree,
 * attaches it when asked, and then calls bind. bind looks the children up in that order and builds
 * the binding only if all are found; otherwise it throws NullPointerException naming the first
 * missing id.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;
import com.welderel.widget.SwipeToLoadView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adClose;

  @NonNull
  public final ImageView adImg;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final AppCompatImageView search;

  @NonNull
  public final SwipeToLoadView swipeToLoad;

  /**
   * Arguments are positional, and adClose and adImg are both ImageViews. Swapping them would
   * compile but bind each field to the other view.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adClose,
      @NonNull ImageView adImg, @NonNull RelativeLayout rlTop, @NonNull AppCompatImageView search,
      @NonNull SwipeToLoadView swipeToLoad) {
    this.rootView = rootView;
    this.adClose = adClose;
    this.adImg = adImg;
    this.rlTop = rlTop;
    this.search = search;
    this.swipeToLoad = swipeToLoad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.adClose;
      ImageView adClose = rootView.findViewById(id);
      if (adClose == null) {
        break missingId;
      }

      id = R.id.adImg;
      ImageView adImg = rootView.findViewById(id);
      if (adImg == null) {
        break missingId;
      }

      // The resource id is rl_top; the field that receives it is rlTop.
      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.search;
      // This lookup needs an AppCompatImageView or a subclass, while the two lookups above accept
      // any ImageView. A plain ImageView with this id throws ClassCastException.
      AppCompatImageView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.swipeToLoad;
      SwipeToLoadView swipeToLoad = rootView.findViewById(id);
      if (swipeToLoad == null) {
        break missingId;
      }

      return new FragmentHomeBinding((ConstraintLayout) rootView, adClose, adImg, rlTop, search,
          swipeToLoad);
    }
    // With adImg and search both missing, the message names adImg, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
