/*
 * Wraps an inflated fragment_city_choose layout, a ConstraintLayout holding one RecyclerView with
 * id rv_content, and exposes both through getRoot and the rvContent field.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welderel.R;

public final class FragmentCityChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  private FragmentCityChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCityChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the returned root has no container until a caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCityChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so addView below is the only place attachment can
    // happen.
    View root = inflater.inflate(R.layout.fragment_city_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCityChooseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // With a single required child, a failure in bind always names rv_content.
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // A root of another class throws ClassCastException here instead of the missing-view
      // exception.
      return new FragmentCityChooseBinding((ConstraintLayout) rootView, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
