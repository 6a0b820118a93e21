/*
 * Binds the activity_feedback layout to six typed fields under a LinearLayout root: three
 * EditTexts (content, email, phone), two TextViews and a ShadowLayout. inflate produces the tree,
 * and bind checks the ids one by one in field order. It builds the holder only once all six are
 * found; otherwise it names the first missing id in a NullPointerException. The fields are public
 * and final, so callers read views directly but cannot replace them.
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
import com.welderel.widget.ShadowLayout;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText content;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView finish;

  /**
   * maxLength is a TextView, not a number; only the view itself is bound here, and this class
   * applies no length limit.
   */
  @NonNull
  public final TextView maxLength;

  @NonNull
  public final EditText phone;

  @NonNull
  public final ShadowLayout sl;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText content,
      @NonNull EditText email, @NonNull TextView finish, @NonNull TextView maxLength,
      @NonNull EditText phone, @NonNull ShadowLayout sl) {
    this.rootView = rootView;
    this.content = content;
    this.email = email;
    this.finish = finish;
    this.maxLength = maxLength;
    this.phone = phone;
    this.sl = sl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach to false in the inflater call keeps the root detached, so when the flag is
    // true the explicit addView is the only place it joins parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found; it is reported below.
    int id;
    missingId: {
      EditText content = rootView.findViewById(R.id.content);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }
      EditText email = rootView.findViewById(R.id.email);
      if (email == null) {
        id = R.id.email;
        break missingId;
      }
      TextView finish = rootView.findViewById(R.id.finish);
      if (finish == null) {
        id = R.id.finish;
        break missingId;
      }
      TextView maxLength = rootView.findViewById(R.id.maxLength);
      if (maxLength == null) {
        id = R.id.maxLength;
        break missingId;
      }
      // R.id.phone is one app-wide constant also used by the change-phone layout, but this lookup
      // only searches under this rootView.
      EditText phone = rootView.findViewById(R.id.phone);
      if (phone == null) {
        id = R.id.phone;
        break missingId;
      }
      ShadowLayout sl = rootView.findViewById(R.id.sl);
      if (sl == null) {
        id = R.id.sl;
        break missingId;
      }
      return new ActivityFeedbackBinding((LinearLayout) rootView, content, email, finish, maxLength,
          phone, sl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
