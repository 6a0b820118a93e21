/*
 * Wraps an inflated item_permission_setting tree whose root is a LinearLayout, and exposes three
 * TextViews plus the root itself as typed final fields. inflate creates the tree and hands it to
 * bind. bind looks up permission_description, permission_name and permission_status beneath the
 * root. It does not search for permissionItemLayout; it reuses the root for that field. Any
 * missing TextView id ends bind with an exception naming it.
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
import androidx.viewbinding.ViewBindings;

import com.welderel.R;

public final class ItemPermissionSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView permissionDescription;

  /**
   * This field holds the same LinearLayout object as rootView, because bind assigns the root here
   * rather than looking it up.
   */
  @NonNull
  public final LinearLayout permissionItemLayout;

  @NonNull
  public final TextView permissionName;

  @NonNull
  public final TextView permissionStatus;

  private ItemPermissionSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView permissionDescription, @NonNull LinearLayout permissionItemLayout,
      @NonNull TextView permissionName, @NonNull TextView permissionStatus) {
    this.rootView = rootView;
    this.permissionDescription = permissionDescription;
    this.permissionItemLayout = permissionItemLayout;
    this.permissionName = permissionName;
    this.permissionStatus = permissionStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the inflated LinearLayout. A true flag
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_permission_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionSettingBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.permission_description;
      TextView permissionDescription = ViewBindings.findChildViewById(rootView, id);
      if (permissionDescription == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot trigger the missing-view exit, and id keeps
      // R.id.permission_description. A root that is not a LinearLayout throws ClassCastException
      // here, before permission_name is searched.
      LinearLayout permissionItemLayout = (LinearLayout) rootView;

      // Example: if permission_name is absent, id becomes R.id.permission_name, the message names
      // it, and permission_status is never looked up.
      id = R.id.permission_name;
      TextView permissionName = ViewBindings.findChildViewById(rootView, id);
      if (permissionName == null) {
        break missingId;
      }

      id = R.id.permission_status;
      TextView permissionStatus = ViewBindings.findChildViewById(rootView, id);
      if (permissionStatus == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as permissionItemLayout.
      return new ItemPermissionSettingBinding((LinearLayout) rootView, permissionDescription,
          permissionItemLayout, permissionName, permissionStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
