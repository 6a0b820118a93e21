/*
 * Binds the activate-code screen's layout to typed view fields. inflate builds the tree from
 * R.layout.activity_activate_code and hands the root to bind, which looks up the code input, the
 * save text and the shadow layout by ID. bind needs all three views and a LinearLayout root. If
 * any lookup fails, it throws with the missing resource name. Callers use getRoot for the root and
 * the public fields for the children.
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

public final class ActivityActivateCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText code;

  @NonNull
  public final TextView save;

  @NonNull
  public final ShadowLayout sl;

  private ActivityActivateCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText code,
      @NonNull TextView save, @NonNull ShadowLayout sl) {
    this.rootView = rootView;
    this.code = code;
    this.save = save;
    this.sl = sl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent, so the root gets no parent layout params.
   */
  @NonNull
  public static ActivityActivateCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivateCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call always inflates unattached, and the root is added by hand only when asked. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_activate_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivateCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a failed check breaks out with id naming the missing view;
    // with no save view, for example, the error reports R.id.save's name.
    missingId: {
      id = R.id.code;
      EditText code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.sl;
      ShadowLayout sl = rootView.findViewById(id);
      if (sl == null) {
        break missingId;
      }

      return new ActivityActivateCodeBinding((LinearLayout) rootView, code, save, sl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
