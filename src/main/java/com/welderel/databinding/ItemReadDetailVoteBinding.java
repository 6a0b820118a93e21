/*
 * Wraps the view tree of the item_read_detail_vote layout so callers reach its eight child views
 * through final fields instead of repeated lookups. Both inflate overloads build the tree and hand
 * it to bind, which looks up each required child by id and stops at the first one it cannot find.
 * bind can also be called directly on a view tree inflated elsewhere, and the instance keeps no
 * state beyond the references fixed at construction.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;

public final class ItemReadDetailVoteBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed CardView because bind casts the given view to that class; a root
   * of any other class makes that cast throw ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView percent;

  @NonNull
  public final View percentBg;

  @NonNull
  public final ImageView sel;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ItemReadDetailVoteBinding(@NonNull CardView rootView, @NonNull View bg,
      @NonNull TextView content, @NonNull ImageView cover, @NonNull LinearLayout ll,
      @NonNull TextView percent, @NonNull View percentBg, @NonNull ImageView sel,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bg = bg;
    this.content = content;
    this.cover = cover;
    this.ll = ll;
    this.percent = percent;
    this.percentBg = percentBg;
    this.sel = sel;
    this.title = title;
  }

  /**
   * Returns the CardView given at construction, which is the view a caller adds to a screen or
   * list row.
   */
  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadDetailVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false so that parent only supplies layout parameters;
   * attaching is done afterwards by addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ItemReadDetailVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_read_detail_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadDetailVoteBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it still holds the id of the first child that
    // was not found.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the throw
    // below; completing every lookup returns from inside it.
    missingId: {
      id = R.id.bg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = rootView.findViewById(id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.percentBg;
      View percentBg = rootView.findViewById(id);
      if (percentBg == null) {
        break missingId;
      }

      id = R.id.sel;
      ImageView sel = rootView.findViewById(id);
      if (sel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemReadDetailVoteBinding((CardView) rootView, bg, content, cover, ll, percent,
          percentBg, sel, title);
    }
    // getResourceName turns the numeric id into its full resource name, so a failed percentBg
    // lookup gives a message ending in id/percentBg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
