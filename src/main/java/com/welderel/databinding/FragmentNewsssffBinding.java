/*
 * Binds the fragment_newsssff layout to an object holding its FrameLayout root and the TextView
 * wwwww. The inflate overloads create the view tree, optionally add it to a parent, and pass the
 * root to bind. bind builds the object only if wwwww is present.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;

public final class FragmentNewsssffBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView wwwww;

  private FragmentNewsssffBinding(@NonNull FrameLayout rootView, @NonNull TextView wwwww) {
    this.rootView = rootView;
    this.wwwww = wwwww;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsssffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsssffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_newsssff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsssffBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // findViewById walks the whole subtree, so wwwww may sit at any depth under the root, not
      // only among its direct children.
      id = R.id.wwwww;
      TextView wwwww = rootView.findViewById(id);
      if (wwwww == null) {
        break missingId;
      }

      return new FragmentNewsssffBinding((FrameLayout) rootView, wwwww);
    }
    // This is reached only after a break, so id still holds the id that failed. Its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
