/*
 * Binds the activity_reset_pwd layout, a LinearLayout root, to thirteen typed child fields: four
 * EditText inputs, six TextViews and three containers (a ConstraintLayout, a LinearLayout and a
 * ShadowLayout). inflate builds the tree and passes the root to bind. bind looks up each child by
 * id in field order and builds the holder only when every lookup succeeds. The first miss throws a
 * NullPointerException naming that id, and a root that is not a LinearLayout fails with
 * ClassCastException only after all children were found.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;
import com.welderel.widget.ShadowLayout;

public final class ActivityResetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView areaCode;

  /**
   * An EditText, unlike the TextView areaCode, so callers can read and change its editable text
   * through this field.
   */
  @NonNull
  public final EditText code;

  /**
   * A ConstraintLayout, while layout2 below is a LinearLayout; each must match its own declared
   * type in the XML, or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText password2;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView pwdTip;

  @NonNull
  public final TextView sendPhone;

  @NonNull
  public final TextView sendSms;

  @NonNull
  public final ShadowLayout sl;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tv;

  /**
   * Private, so bind is the only creator and supplies only views that passed their null checks.
   */
  private ActivityResetPwdBinding(@NonNull LinearLayout rootView, @NonNull TextView areaCode,
      @NonNull EditText code, @NonNull ConstraintLayout layout, @NonNull LinearLayout layout2,
      @NonNull EditText password, @NonNull EditText password2, @NonNull EditText phone,
      @NonNull TextView pwdTip, @NonNull TextView sendPhone, @NonNull TextView sendSms,
      @NonNull ShadowLayout sl, @NonNull TextView submit, @NonNull TextView tv) {
    this.rootView = rootView;
    this.areaCode = areaCode;
    this.code = code;
    this.layout = layout;
    this.layout2 = layout2;
    this.password = password;
    this.password2 = password2;
    this.phone = phone;
    this.pwdTip = pwdTip;
    this.sendPhone = sendPhone;
    this.sendSms = sendSms;
    this.sl = sl;
    this.submit = submit;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params; inflate never lets the inflater
    // attach.
    View root = inflater.inflate(R.layout.activity_reset_pwd, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the attach means a failed lookup throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityResetPwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block with id still holding the id that failed,
    // skipping the constructor call.
    missingId: {
      id = R.id.areaCode;
      TextView areaCode = rootView.findViewById(id);
      if (areaCode == null) {
        break missingId;
      }

      id = R.id.code;
      // The generic result is cast to EditText on assignment, so a plain TextView with id code
      // would throw ClassCastException, not the missing-view error.
      EditText code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password2;
      EditText password2 = rootView.findViewById(id);
      if (password2 == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.pwdTip;
      TextView pwdTip = rootView.findViewById(id);
      if (pwdTip == null) {
        break missingId;
      }

      id = R.id.sendPhone;
      TextView sendPhone = rootView.findViewById(id);
      if (sendPhone == null) {
        break missingId;
      }

      id = R.id.sendSms;
      TextView sendSms = rootView.findViewById(id);
      if (sendSms == null) {
        break missingId;
      }

      id = R.id.sl;
      ShadowLayout sl = rootView.findViewById(id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views; the root cast to LinearLayout is
      // the last check that can fail.
      return new ActivityResetPwdBinding((LinearLayout) rootView, areaCode, code, layout, layout2,
          password, password2, phone, pwdTip, sendPhone, sendSms, sl, submit, tv);
    }
    // The full resource name is used, such as com.welderel:id/password2, to tell apart ids with
    // similar names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
