/*
 * Binds activity_use_help, whose root is a LinearLayout, to a helpDirectory TextView and a
 * RecyclerView named list. inflate builds the tree. bind then looks up both IDs in order and
 * throws for the first one absent; otherwise it wraps the root and the two views.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;

public final class ActivityUseHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView helpDirectory;

  @NonNull
  public final RecyclerView list;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private ActivityUseHelpBinding(@NonNull LinearLayout rootView, @NonNull TextView helpDirectory,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.helpDirectory = helpDirectory;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUseHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUseHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; the addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.activity_use_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUseHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If helpDirectory is missing, list is never searched, and the message names helpDirectory
      // alone.
      id = R.id.helpDirectory;
      TextView helpDirectory = rootView.findViewById(R.id.helpDirectory);
      if (helpDirectory == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(R.id.list);
      if (list == null) {
        break missingId;
      }

      return new ActivityUseHelpBinding((LinearLayout) rootView, helpDirectory, list);
    }
    // id still holds the ID that failed, so getResourceName turns it into the name that appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
