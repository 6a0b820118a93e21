/*
 * Wraps the fragment_music layout in an object holding typed references to its RelativeLayout root
 * and four child views. The inflate overloads build the view tree and hand its root to bind. bind
 * looks up each child by id and throws if one is absent, so a binding object exists only when
 * every field is non-null. Callers read the public fields and show the view returned by getRoot.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;
import com.welderel.widget.SwipeToLoadView;

public final class FragmentMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llNoNetWork;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final AppCompatImageView search;

  @NonNull
  public final SwipeToLoadView swipeToLoad;

  private FragmentMusicBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llNoNetWork,
      @NonNull RelativeLayout rlTop, @NonNull AppCompatImageView search,
      @NonNull SwipeToLoadView swipeToLoad) {
    this.rootView = rootView;
    this.llNoNetWork = llNoNetWork;
    this.rlTop = rlTop;
    this.search = search;
    this.swipeToLoad = swipeToLoad;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // adding root to it. Adding happens below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_music, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true. The one-argument inflate
      // passes null with false, so it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.ll_no_netWork;
      LinearLayout llNoNetWork = rootView.findViewById(id);
      if (llNoNetWork == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatImageView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.swipeToLoad;
      SwipeToLoadView swipeToLoad = rootView.findViewById(id);
      if (swipeToLoad == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type throws
      // ClassCastException, even after all four children were found.
      return new FragmentMusicBinding((RelativeLayout) rootView, llNoNetWork, rlTop, search,
          swipeToLoad);
    }
    // Only the first missing view in lookup order is reported. With both rl_top and search absent,
    // the loop breaks at rl_top, so the message names rl_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
