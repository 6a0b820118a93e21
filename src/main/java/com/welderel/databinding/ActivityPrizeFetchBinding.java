/*
 * Binds the activity_prize_fetch layout to two MaterialButtons and a RecyclerView under a
 * LinearLayout root. inflate builds the tree and calls bind, which looks up btn_lottery, btn_rule
 * and rv_content in that order. All three must be present for a binding to be created. The first
 * one missing stops the search and is reported by name in a NullPointerException.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welderel.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityPrizeFetchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnLottery;

  @NonNull
  public final MaterialButton btnRule;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Private, so instances come only from bind with all references checked.
   */
  private ActivityPrizeFetchBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnLottery, @NonNull MaterialButton btnRule,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.btnLottery = btnLottery;
    this.btnRule = btnRule;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrizeFetchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrizeFetchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only; attaching is done separately below when requested.
    View root = inflater.inflate(R.layout.activity_prize_fetch, parent, false);
    // true requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrizeFetchBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // If btn_rule and rv_content were both absent, the exception would name btn_rule, the
      // earlier lookup.
      id = R.id.btn_lottery;
      MaterialButton btnLottery = ViewBindings.findChildViewById(rootView, id);
      if (btnLottery == null) {
        break missingId;
      }

      id = R.id.btn_rule;
      MaterialButton btnRule = ViewBindings.findChildViewById(rootView, id);
      if (btnRule == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException is thrown.
      return new ActivityPrizeFetchBinding((LinearLayout) rootView, btnLottery, btnRule, rvContent);
    }
    // id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
