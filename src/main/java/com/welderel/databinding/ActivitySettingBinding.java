/*
 * Gives typed access to the activity_setting layout: a LinearLayout root with eleven required
 * children. Eight of them are TextViews, two are LinearLayout rows and one is a SwitchButton. The
 * inflate overloads build the tree and hand it to bind. bind checks the IDs one by one in field
 * order and creates an instance only if all eleven are found. A caller therefore gets either a
 * binding with every field non-null or a NullPointerException naming the first missing ID.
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
import com.welderel.widget.SwitchButton;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView about;

  @NonNull
  public final TextView cacheSize;

  /**
   * A LinearLayout row rather than a text view. Any listener set on it covers the whole row
   * container.
   */
  @NonNull
  public final LinearLayout clearCache;

  /**
   * Typed as the project's SwitchButton widget, so the view with ID notifyBtn must be of that
   * class or a subclass.
   */
  @NonNull
  public final SwitchButton notifyBtn;

  @NonNull
  public final TextView notifyTip;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView resumeSub;

  @NonNull
  public final TextView subDesc;

  @NonNull
  public final LinearLayout updateApp;

  @NonNull
  public final TextView use;

  @NonNull
  public final TextView version;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has succeeded.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView about,
      @NonNull TextView cacheSize, @NonNull LinearLayout clearCache,
      @NonNull SwitchButton notifyBtn, @NonNull TextView notifyTip, @NonNull TextView privacy,
      @NonNull TextView resumeSub, @NonNull TextView subDesc, @NonNull LinearLayout updateApp,
      @NonNull TextView use, @NonNull TextView version) {
    this.rootView = rootView;
    this.about = about;
    this.cacheSize = cacheSize;
    this.clearCache = clearCache;
    this.notifyBtn = notifyBtn;
    this.notifyTip = notifyTip;
    this.privacy = privacy;
    this.resumeSub = resumeSub;
    this.subDesc = subDesc;
    this.updateApp = updateApp;
    this.use = use;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching. The root is left without LayoutParams
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. It must not be null when attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up eleven IDs against the given root, which may come from inflate or from an existing
   * hierarchy. findViewById also matches the root itself, not only its descendants.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a miss breaks out with its ID.
    int id;
    missingId: {
      id = R.id.about;
      TextView about = rootView.findViewById(id);
      if (about == null) {
        break missingId;
      }

      id = R.id.cacheSize;
      TextView cacheSize = rootView.findViewById(id);
      if (cacheSize == null) {
        break missingId;
      }

      id = R.id.clearCache;
      LinearLayout clearCache = rootView.findViewById(id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.notifyBtn;
      // The generic findViewById result is cast at this assignment, so a view with this ID but of
      // another class throws ClassCastException instead of reaching the missing-ID path.
      SwitchButton notifyBtn = rootView.findViewById(id);
      if (notifyBtn == null) {
        break missingId;
      }

      id = R.id.notifyTip;
      TextView notifyTip = rootView.findViewById(id);
      if (notifyTip == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.resumeSub;
      TextView resumeSub = rootView.findViewById(id);
      if (resumeSub == null) {
        break missingId;
      }

      id = R.id.subDesc;
      TextView subDesc = rootView.findViewById(id);
      if (subDesc == null) {
        break missingId;
      }

      id = R.id.updateApp;
      LinearLayout updateApp = rootView.findViewById(id);
      if (updateApp == null) {
        break missingId;
      }

      id = R.id.use;
      TextView use = rootView.findViewById(id);
      if (use == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Eight of them are TextViews,
      // so swapping two would still compile and silently bind the wrong view to a field.
      return new ActivitySettingBinding((LinearLayout) rootView, about, cacheSize, clearCache,
          notifyBtn, notifyTip, privacy, resumeSub, subDesc, updateApp, use, version);
    }
    // Runs only after a break, with id holding the first missing ID in lookup order. If about is
    // found but cacheSize is not, the message names cacheSize even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
