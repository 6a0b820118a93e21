/*
 * Binds the activity_my_data layout, whose root is a LinearLayout, to typed fields for seven child
 * views. inflate builds the tree and passes its root to bind. bind looks up each child by id and
 * constructs the holder only when all seven are present; otherwise it throws a
 * NullPointerException that names the first absent id.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;

public final class ActivityMyDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeName;

  @NonNull
  public final TextView changePassword;

  /**
   * Typed as a RelativeLayout, unlike the TextViews changeName and changePassword, so the layout
   * must declare a RelativeLayout with this id or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout changePhone;

  @NonNull
  public final ImageView head;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  /**
   * Private, so instances come only from bind, after each view has passed its null check.
   */
  private ActivityMyDataBinding(@NonNull LinearLayout rootView, @NonNull TextView changeName,
      @NonNull TextView changePassword, @NonNull RelativeLayout changePhone, @NonNull ImageView head,
      @NonNull TextView logout, @NonNull TextView name, @NonNull TextView phone) {
    this.rootView = rootView;
    this.changeName = changeName;
    this.changePassword = changePassword;
    this.changePhone = changePhone;
    this.head = head;
    this.logout = logout;
    this.name = name;
    this.phone = phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment is decided separately by attachToParent.
    View root = inflater.inflate(R.layout.activity_my_data, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.changeName;
      TextView changeName = rootView.findViewById(id);
      if (changeName == null) {
        break missingId;
      }

      id = R.id.changePassword;
      TextView changePassword = rootView.findViewById(id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.changePhone;
      RelativeLayout changePhone = rootView.findViewById(id);
      if (changePhone == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = rootView.findViewById(id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all seven lookups succeed, so a missing child
      // is reported before a wrong root type would raise ClassCastException.
      return new ActivityMyDataBinding((LinearLayout) rootView, changeName, changePassword,
          changePhone, head, logout, name, phone);
    }
    // Only the first missing id is reported, by full resource name, such as
    // com.welderel:id/changeName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
