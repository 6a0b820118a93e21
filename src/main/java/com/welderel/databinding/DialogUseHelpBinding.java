/*
 * Wraps the dialog_use_help layout, giving typed access to its close image, RecyclerView list and
 * nightView under a RelativeLayout top view. inflate creates the views and calls bind. bind
 * resolves the three ids in order and throws, naming the id, at the first one that is absent.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;

public final class DialogUseHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final View nightView;

  private DialogUseHelpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull RecyclerView list, @NonNull View nightView) {
    this.rootView = rootView;
    this.close = close;
    this.list = list;
    this.nightView = nightView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUseHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), which gives a detached tree with no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUseHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_use_help, parent, false);
    if (attachToParent) {
      // Attaching here rather than in the inflater keeps root pointing at the layout's own top
      // view for bind; a null parent with attachToParent true throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUseHelpBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.nightView;
      View nightView = rootView.findViewById(id);
      if (nightView == null) {
        break missingId;
      }

      // This line is reached only after close, list and nightView were all found; a root that is
      // not a RelativeLayout fails on this cast.
      return new DialogUseHelpBinding((RelativeLayout) rootView, close, list, nightView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
