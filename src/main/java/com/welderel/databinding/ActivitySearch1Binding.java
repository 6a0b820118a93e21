/*
 * Binds the activity_search_1 layout, whose root is a NestedScrollView, to ten typed child fields:
 * two TagFlowLayouts, seven TextViews and one plain View. inflate builds the tree and hands the
 * root to bind. bind looks up each child by id in declaration order and creates the holder only
 * when every lookup succeeds. The first miss throws a NullPointerException naming that id. The
 * root is cast to NestedScrollView only at construction, so a layout with another root type fails
 * with ClassCastException after all children were found.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;
import com.welderel.widget.flowlayout.TagFlowLayout;

public final class ActivitySearch1Binding implements ViewBinding {
  /**
   * A NestedScrollView holds one direct child, so the bound views sit below that child;
   * findViewById still reaches them because it searches the whole subtree.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView searchHistoryClear;

  /**
   * Both tag fields use the TagFlowLayout type from the app's flowlayout package, and bind
   * requires each of their ids to resolve to that class.
   */
  @NonNull
  public final TagFlowLayout searchHistoryTag;

  @NonNull
  public final TextView searchHistoryTv;

  @NonNull
  public final TagFlowLayout searchHotTag;

  @NonNull
  public final TextView searchHotTv;

  @NonNull
  public final TextView searchMagazine;

  @NonNull
  public final TextView searchMusic;

  @NonNull
  public final TextView searchSingles;

  @NonNull
  public final TextView searchTag;

  /**
   * Private, so instances come only from bind after each of the ten views has passed its null
   * check.
   */
  private ActivitySearch1Binding(@NonNull NestedScrollView rootView, @NonNull View line,
      @NonNull TextView searchHistoryClear, @NonNull TagFlowLayout searchHistoryTag,
      @NonNull TextView searchHistoryTv, @NonNull TagFlowLayout searchHotTag,
      @NonNull TextView searchHotTv, @NonNull TextView searchMagazine,
      @NonNull TextView searchMusic, @NonNull TextView searchSingles, @NonNull TextView searchTag) {
    this.rootView = rootView;
    this.line = line;
    this.searchHistoryClear = searchHistoryClear;
    this.searchHistoryTag = searchHistoryTag;
    this.searchHistoryTv = searchHistoryTv;
    this.searchHotTag = searchHotTag;
    this.searchHotTv = searchHotTv;
    this.searchMagazine = searchMagazine;
    this.searchMusic = searchMusic;
    this.searchSingles = searchSingles;
    this.searchTag = searchTag;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearch1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's layout attributes unresolved and the tree
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearch1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is added to it below, and only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_1, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearch1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // line is checked first, so it is the one reported when it and any later view are both
      // absent.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.searchHistoryClear;
      TextView searchHistoryClear = rootView.findViewById(id);
      if (searchHistoryClear == null) {
        break missingId;
      }

      id = R.id.searchHistoryTag;
      // The generic findViewById result is cast on assignment, so a view with this id of a
      // different class throws ClassCastException instead of the missing-view error.
      TagFlowLayout searchHistoryTag = rootView.findViewById(id);
      if (searchHistoryTag == null) {
        break missingId;
      }

      id = R.id.searchHistoryTv;
      TextView searchHistoryTv = rootView.findViewById(id);
      if (searchHistoryTv == null) {
        break missingId;
      }

      id = R.id.searchHotTag;
      TagFlowLayout searchHotTag = rootView.findViewById(id);
      if (searchHotTag == null) {
        break missingId;
      }

      id = R.id.searchHotTv;
      TextView searchHotTv = rootView.findViewById(id);
      if (searchHotTv == null) {
        break missingId;
      }

      id = R.id.searchMagazine;
      TextView searchMagazine = rootView.findViewById(id);
      if (searchMagazine == null) {
        break missingId;
      }

      id = R.id.searchMusic;
      TextView searchMusic = rootView.findViewById(id);
      if (searchMusic == null) {
        break missingId;
      }

      id = R.id.searchSingles;
      TextView searchSingles = rootView.findViewById(id);
      if (searchSingles == null) {
        break missingId;
      }

      id = R.id.searchTag;
      TextView searchTag = rootView.findViewById(id);
      if (searchTag == null) {
        break missingId;
      }

      // All ten lookups succeeded to reach here; the NestedScrollView cast is the last check and
      // throws ClassCastException if the root type differs.
      return new ActivitySearch1Binding((NestedScrollView) rootView, line, searchHistoryClear,
          searchHistoryTag, searchHistoryTv, searchHotTag, searchHotTv, searchMagazine, searchMusic,
          searchSingles, searchTag);
    }
    // The message gives the full resource name, such as com.welderel:id/searchHotTag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
