/*
 * Binds the activity_invoice_detail layout, a LinearLayout root holding eight TextViews such as
 * address, money, state and time, to public final fields. The holder only exposes these views; no
 * text is set anywhere in this class. inflate builds the tree, bind resolves and checks the ids,
 * and the private constructor only stores what bind found.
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

public final class ActivityInvoiceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView up;

  /**
   * Only bind calls this constructor, after checking every argument, which is what lets each field
   * be marked NonNull.
   */
  private ActivityInvoiceDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView money, @NonNull TextView name, @NonNull TextView num,
      @NonNull TextView phone, @NonNull TextView state, @NonNull TextView time,
      @NonNull TextView up) {
    this.rootView = rootView;
    this.address = address;
    this.money = money;
    this.name = name;
    this.num = num;
    this.phone = phone;
    this.state = state;
    this.time = time;
    this.up = up;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent here, so the layout_ attributes on the layout's root
    // element are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invoice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceDetailBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found; it is reported below.
    int id;
    missingId: {
      // The lookups run top to bottom; for example, a tree lacking both num and up stops at num,
      // so fixing one missing view can reveal the next one on the following run.
      TextView address = rootView.findViewById(R.id.address);
      if (address == null) {
        id = R.id.address;
        break missingId;
      }
      TextView money = rootView.findViewById(R.id.money);
      if (money == null) {
        id = R.id.money;
        break missingId;
      }
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        id = R.id.name;
        break missingId;
      }
      TextView num = rootView.findViewById(R.id.num);
      if (num == null) {
        id = R.id.num;
        break missingId;
      }
      TextView phone = rootView.findViewById(R.id.phone);
      if (phone == null) {
        id = R.id.phone;
        break missingId;
      }
      TextView state = rootView.findViewById(R.id.state);
      if (state == null) {
        id = R.id.state;
        break missingId;
      }
      TextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        id = R.id.time;
        break missingId;
      }
      TextView up = rootView.findViewById(R.id.up);
      if (up == null) {
        id = R.id.up;
        break missingId;
      }
      return new ActivityInvoiceDetailBinding((LinearLayout) rootView, address, money, name, num,
          phone, state, time, up);
    }
    // The name is read through the root view's resources, so the message carries the full resource
    // name of the missing id rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
