/*
 * Holds the eleven child views of the activity_change_phone_code layout, spanning text inputs,
 * labels and two containers, under a LinearLayout root. inflate turns the layout into a view tree
 * and passes its root to bind, which resolves each id below that root, checks it, and builds the
 * holder through the private constructor. Callers reach the tree itself through getRoot. Every
 * field is final and set once, so a holder keeps pointing at the tree it was bound to.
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

public final class ActivityChangePhoneCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView areaCode;

  @NonNull
  public final EditText code;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final TextView next;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView pwdTip;

  @NonNull
  public final TextView sendPhone;

  @NonNull
  public final TextView sendSms;

  @NonNull
  public final TextView tv;

  private ActivityChangePhoneCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView areaCode, @NonNull EditText code, @NonNull ConstraintLayout layout,
      @NonNull LinearLayout layout2, @NonNull TextView next, @NonNull EditText password,
      @NonNull EditText phone, @NonNull TextView pwdTip, @NonNull TextView sendPhone,
      @NonNull TextView sendSms, @NonNull TextView tv) {
    this.rootView = rootView;
    this.areaCode = areaCode;
    this.code = code;
    this.layout = layout;
    this.layout2 = layout2;
    this.next = next;
    this.password = password;
    this.phone = phone;
    this.pwdTip = pwdTip;
    this.sendPhone = sendPhone;
    this.sendSms = sendSms;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching happens below through addView,
    // and only when the flag is true.
    View root = inflater.inflate(R.layout.activity_change_phone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneCodeBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found; it is reported below.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants and returns the first view with the id,
      // so a duplicated id in the layout binds whichever copy is found first.
      TextView areaCode = rootView.findViewById(R.id.areaCode);
      if (areaCode == null) {
        id = R.id.areaCode;
        break missingId;
      }
      EditText code = rootView.findViewById(R.id.code);
      if (code == null) {
        id = R.id.code;
        break missingId;
      }
      // The result of findViewById is assigned to the declared type without a check, so a view of
      // another class at this id raises ClassCastException rather than the missing-view error.
      ConstraintLayout layout = rootView.findViewById(R.id.layout);
      if (layout == null) {
        id = R.id.layout;
        break missingId;
      }
      LinearLayout layout2 = rootView.findViewById(R.id.layout2);
      if (layout2 == null) {
        id = R.id.layout2;
        break missingId;
      }
      TextView next = rootView.findViewById(R.id.next);
      if (next == null) {
        id = R.id.next;
        break missingId;
      }
      EditText password = rootView.findViewById(R.id.password);
      if (password == null) {
        id = R.id.password;
        break missingId;
      }
      EditText phone = rootView.findViewById(R.id.phone);
      if (phone == null) {
        id = R.id.phone;
        break missingId;
      }
      TextView pwdTip = rootView.findViewById(R.id.pwdTip);
      if (pwdTip == null) {
        id = R.id.pwdTip;
        break missingId;
      }
      TextView sendPhone = rootView.findViewById(R.id.sendPhone);
      if (sendPhone == null) {
        id = R.id.sendPhone;
        break missingId;
      }
      TextView sendSms = rootView.findViewById(R.id.sendSms);
      if (sendSms == null) {
        id = R.id.sendSms;
        break missingId;
      }
      TextView tv = rootView.findViewById(R.id.tv);
      if (tv == null) {
        id = R.id.tv;
        break missingId;
      }
      // Reaching this line means all eleven lookups succeeded; the root itself is cast to
      // LinearLayout and is never looked up by id.
      return new ActivityChangePhoneCodeBinding((LinearLayout) rootView, areaCode, code, layout,
          layout2, next, password, phone, pwdTip, sendPhone, sendSms, tv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view the layout lacks; for example, a layout without tv fails with a message
    // ending in that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
