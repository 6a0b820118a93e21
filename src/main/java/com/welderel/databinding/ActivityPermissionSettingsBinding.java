/*
 * Binds the activity_permission_settings layout, whose LinearLayout root must contain a
 * RecyclerView with id permission_recycler_view. inflate produces the view tree and passes it to
 * bind. bind fetches that single child and either wraps it with the root or throws a
 * NullPointerException naming the id.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welderel.R;

public final class ActivityPermissionSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView permissionRecyclerView;

  private ActivityPermissionSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView permissionRecyclerView) {
    this.rootView = rootView;
    this.permissionRecyclerView = permissionRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The view is attached below only when attachToParent is
    // set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_permission_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.permission_recycler_view;
      RecyclerView permissionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (permissionRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityPermissionSettingsBinding((LinearLayout) rootView, permissionRecyclerView);
    }
    // With one lookup, the reported id can only be permission_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
