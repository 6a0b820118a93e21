/*
 * Binds the fragment_programme layout, which has a LinearLayout root, to typed references for its
 * SwipeToLoadView and the TextView tvSize. inflate creates the tree under an optional parent. bind
 * then resolves the children in order, swipeToLoad first and then tv_size, and returns a binding
 * only when both exist.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;
import com.welderel.widget.SwipeToLoadView;

public final class FragmentProgrammeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeToLoadView swipeToLoad;

  @NonNull
  public final TextView tvSize;

  private FragmentProgrammeBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeToLoadView swipeToLoad, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.swipeToLoad = swipeToLoad;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgrammeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgrammeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only shapes the layout params. If attachToParent is true and parent is null,
    // parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_programme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgrammeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.swipeToLoad;
      SwipeToLoadView swipeToLoad = rootView.findViewById(id);
      if (swipeToLoad == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so a failure at this point makes the error name
      // tv_size rather than swipeToLoad.
      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout, even when both
      // children were found.
      return new FragmentProgrammeBinding((LinearLayout) rootView, swipeToLoad, tvSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
