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
import androidx.viewbinding.ViewBindings;
import com.welderel.R;
import com.welderel.widget.ShadowLayout;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText account;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final LinearLayout codeLl;

  @NonNull
  public final EditText code;

  @NonNull
  public final TextView tvSendsms;

  @NonNull
  public final TextView tip;

  @NonNull
  public final ShadowLayout sl;

  @NonNull
  public final TextView btn;

  @NonNull
  public final TextView changeLoginModel;

  @NonNull
  public final TextView agreement;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull EditText account, @NonNull LinearLayout llPassword, @NonNull EditText password, @NonNull TextView forgetPassword, @NonNull LinearLayout codeLl, @NonNull EditText code, @NonNull TextView tvSendsms, @NonNull TextView tip, @NonNull ShadowLayout sl, @NonNull TextView btn, @NonNull TextView changeLoginModel, @NonNull TextView agreement) {
    this.rootView = rootView;
    this.title = title;
    this.account = account;
    this.llPassword = llPassword;
    this.password = password;
    this.forgetPassword = forgetPassword;
    this.codeLl = codeLl;
    this.code = code;
    this.tvSendsms = tvSendsms;
    this.tip = tip;
    this.sl = sl;
    this.btn = btn;
    this.changeLoginModel = changeLoginModel;
    this.agreement = agreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.account;
      EditText account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.forget_password;
      TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.code_ll;
      LinearLayout codeLl = ViewBindings.findChildViewById(rootView, id);
      if (codeLl == null) {
        break missingId;
      }

      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.tv_sendsms;
      TextView tvSendsms = ViewBindings.findChildViewById(rootView, id);
      if (tvSendsms == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.sl;
      ShadowLayout sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.change_login_model;
      TextView changeLoginModel = ViewBindings.findChildViewById(rootView, id);
      if (changeLoginModel == null) {
        break missingId;
      }

      id = R.id.agreement;
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, title, account, llPassword, password, forgetPassword, codeLl, code, tvSendsms, tip, sl, btn, changeLoginModel, agreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
