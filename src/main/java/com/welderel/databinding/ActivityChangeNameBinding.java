/*
 * Wraps the activity_change_name layout in a holder of three typed views, an EditText, a
 * ShadowLayout and a TextView, found once under the root so callers skip repeated lookups. Both
 * inflate overloads lead into bind, and the one-argument form inflates with no parent and no
 * attaching.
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

public final class ActivityChangeNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText name;

  @NonNull
  public final ShadowLayout save;

  @NonNull
  public final TextView saveTv;

  private ActivityChangeNameBinding(@NonNull LinearLayout rootView, @NonNull EditText name,
      @NonNull ShadowLayout save, @NonNull TextView saveTv) {
    this.rootView = rootView;
    this.name = name;
    this.save = save;
    this.saveTv = saveTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_name, parent, false);
    // Only a true flag adds the root to parent, so a caller passing true must also pass a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeNameBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found; it is reported below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, so if both name and save were
      // absent, only name would appear in the error.
      EditText name = rootView.findViewById(R.id.name);
      if (name == null) {
        id = R.id.name;
        break missingId;
      }
      ShadowLayout save = rootView.findViewById(R.id.save);
      if (save == null) {
        id = R.id.save;
        break missingId;
      }
      TextView saveTv = rootView.findViewById(R.id.saveTv);
      if (saveTv == null) {
        id = R.id.saveTv;
        break missingId;
      }
      // The cast assumes the layout's root is a LinearLayout; any other root type makes bind fail
      // with a ClassCastException instead.
      return new ActivityChangeNameBinding((LinearLayout) rootView, name, save, saveTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
