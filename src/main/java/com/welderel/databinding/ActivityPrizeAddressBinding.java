/*
 * Binds the activity_prize_address layout to a submit MaterialButton and three EditText fields
 * under a LinearLayoutCompat root. inflate creates the view tree and hands it to bind. bind
 * fetches btn_submit, et_address, et_name and et_phone in that order and builds the binding only
 * if all four exist; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welderel.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityPrizeAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  /**
   * Reachable only from bind, which guarantees all four views and the root are non-null.
   */
  private ActivityPrizeAddressBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnSubmit, @NonNull EditText etAddress, @NonNull EditText etName,
      @NonNull EditText etPhone) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAddress = etAddress;
    this.etName = etName;
    this.etPhone = etPhone;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrizeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrizeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root; parent, if
    // given, only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_prize_address, parent, false);
    // A null parent combined with true would fail at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrizeAddressBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // If et_address and et_phone were both absent, the exception would name et_address, the
      // earlier lookup.
      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view's root is not a LinearLayoutCompat.
      return new ActivityPrizeAddressBinding((LinearLayoutCompat) rootView, btnSubmit, etAddress,
          etName, etPhone);
    }
    // Converts the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
