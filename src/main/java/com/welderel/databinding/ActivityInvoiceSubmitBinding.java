package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welderel.R;
import com.welderel.widget.ShadowLayout;

public final class ActivityInvoiceSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText address;

  @NonNull
  public final EditText contact;

  @NonNull
  public final EditText contactMan;

  @NonNull
  public final TextView desc;

  @NonNull
  public final EditText ein;

  @NonNull
  public final ImageView img;

  @NonNull
  public final EditText lookUp;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ShadowLayout sl;

  @NonNull
  public final TextView submit;

  private ActivityInvoiceSubmitBinding(@NonNull LinearLayout rootView, @NonNull EditText address, @NonNull EditText contact, @NonNull EditText contactMan, @NonNull TextView desc, @NonNull EditText ein, @NonNull ImageView img, @NonNull EditText lookUp, @NonNull TextView money, @NonNull TextView phone, @NonNull ShadowLayout sl, @NonNull TextView submit) {
    this.rootView = rootView;
    this.address = address;
    this.contact = contact;
    this.contactMan = contactMan;
    this.desc = desc;
    this.ein = ein;
    this.img = img;
    this.lookUp = lookUp;
    this.money = money;
    this.phone = phone;
    this.sl = sl;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invoice_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceSubmitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address;
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.contact;
      EditText contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.contact_man;
      EditText contactMan = ViewBindings.findChildViewById(rootView, id);
      if (contactMan == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.ein;
      EditText ein = ViewBindings.findChildViewById(rootView, id);
      if (ein == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.look_up;
      EditText lookUp = ViewBindings.findChildViewById(rootView, id);
      if (lookUp == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.sl;
      ShadowLayout sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new ActivityInvoiceSubmitBinding((LinearLayout) rootView, address, contact, contactMan, desc, ein, img, lookUp, money, phone, sl, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
