/*
 * Binds the associated-account screen's layout: a code row (codeLl holding codeTv), a password
 * input with its label, and the forgetPassword, next and tip texts. inflate creates the views from
 * R.layout.activity_associated_account and passes the root to bind, which finds the seven children
 * and casts the root to LinearLayout. Any absent child makes bind throw a NullPointerException
 * with that view's resource name. As a result, a layout edit that drops or renames one of these
 * IDs fails at bind time.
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
import androidx.viewbinding.ViewBinding;

import com.welderel.R;

public final class ActivityAssociatedAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout codeLl;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final TextView next;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final TextView passwordTv;

  @NonNull
  public final TextView tip;

  /**
   * Reached only from bind, so every field is non-null, as the annotations state.
   */
  private ActivityAssociatedAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout codeLl, @NonNull TextView codeTv, @NonNull TextView forgetPassword,
      @NonNull TextView next, @NonNull EditText passwordEt, @NonNull TextView passwordTv,
      @NonNull TextView tip) {
    this.rootView = rootView;
    this.codeLl = codeLl;
    this.codeTv = codeTv;
    this.forgetPassword = forgetPassword;
    this.next = next;
    this.passwordEt = passwordEt;
    this.passwordTv = passwordTv;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssociatedAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssociatedAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached because attaching here would return the parent, not the root that bind
    // expects.
    View root = inflater.inflate(R.layout.activity_associated_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssociatedAccountBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a goto: each break skips to the throw, with id still set to the
    // view that was not found.
    missingId: {
      id = R.id.codeLl;
      LinearLayout codeLl = rootView.findViewById(id);
      if (codeLl == null) {
        break missingId;
      }

      id = R.id.codeTv;
      TextView codeTv = rootView.findViewById(id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.forgetPassword;
      TextView forgetPassword = rootView.findViewById(id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.passwordEt;
      EditText passwordEt = rootView.findViewById(id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.passwordTv;
      TextView passwordTv = rootView.findViewById(id);
      if (passwordTv == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException, not the
      // missing-view error.
      return new ActivityAssociatedAccountBinding((LinearLayout) rootView, codeLl, codeTv,
          forgetPassword, next, passwordEt, passwordTv, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
