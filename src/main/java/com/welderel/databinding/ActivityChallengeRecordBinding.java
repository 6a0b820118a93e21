/*
 * Binds the activity_challenge_record layout: a LinearLayout root holding a RadioGroup, three
 * RadioButtons and a SwipeToLoadView. inflate produces the views, and bind looks up the five ids
 * in order. bind either returns a binding with all of them set or throws a NullPointerException
 * that names the first id not found.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welderel.R;
import com.welderel.widget.SwipeToLoadView;

public final class ActivityChallengeRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbStatus0;

  @NonNull
  public final RadioButton rbStatus1;

  @NonNull
  public final RadioButton rbStatus2;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final SwipeToLoadView swipeToLoad;

  /**
   * Only bind calls this, after each of the five lookups has returned a view.
   */
  private ActivityChallengeRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbStatus0, @NonNull RadioButton rbStatus1,
      @NonNull RadioButton rbStatus2, @NonNull RadioGroup rgTab,
      @NonNull SwipeToLoadView swipeToLoad) {
    this.rootView = rootView;
    this.rbStatus0 = rbStatus0;
    this.rbStatus1 = rbStatus1;
    this.rbStatus2 = rbStatus2;
    this.rgTab = rgTab;
    this.swipeToLoad = swipeToLoad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChallengeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChallengeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off means the result is the layout root, which bind casts to
    // LinearLayout; parent, when given, only shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_challenge_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChallengeRecordBinding bind(@NonNull View rootView) {
    int id;
    // If rb_status0, rb_status1 and rb_status2 resolve but rg_tab does not, the break leaves id at
    // R.id.rg_tab, so the message names rg_tab and swipeToLoad is never searched.
    missingId: {
      id = R.id.rb_status0;
      RadioButton rbStatus0 = ViewBindings.findChildViewById(rootView, id);
      if (rbStatus0 == null) {
        break missingId;
      }

      id = R.id.rb_status1;
      RadioButton rbStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (rbStatus1 == null) {
        break missingId;
      }

      id = R.id.rb_status2;
      RadioButton rbStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (rbStatus2 == null) {
        break missingId;
      }

      id = R.id.rg_tab;
      RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
      if (rgTab == null) {
        break missingId;
      }

      id = R.id.swipeToLoad;
      SwipeToLoadView swipeToLoad = ViewBindings.findChildViewById(rootView, id);
      if (swipeToLoad == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout would fail this cast with a ClassCastException.
      return new ActivityChallengeRecordBinding((LinearLayout) rootView, rbStatus0, rbStatus1,
          rbStatus2, rgTab, swipeToLoad);
    }
    // Only reached through a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
