/*
 * Binds the fragment_read layout, whose root is a DrawerLayout, to typed references for its
 * containers, tab indicator, two image views and NoScrollViewPager. It also holds a
 * ReadlistLeftBinding built from the included t_left view. inflate builds the tree and passes the
 * root to bind, which checks each id in a fixed order and throws on the first one missing. The
 * root is exposed twice, through getRoot and through the drawerlayout field, and both point to the
 * same object.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;
import com.welderel.widget.viewpager.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentReadBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root itself rather than
   * from an id lookup.
   */
  @NonNull
  public final DrawerLayout drawerlayout;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llLeft;

  /**
   * Typed as ReadlistLeftBinding rather than as a View. bind builds it from the view found under
   * t_left.
   */
  @NonNull
  public final ReadlistLeftBinding tLeft;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final ImageView tvChioce;

  @NonNull
  public final ImageView tvDown;

  @NonNull
  public final NoScrollViewPager viewPager;

  private FragmentReadBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerlayout,
      @NonNull LinearLayout llAll, @NonNull LinearLayout llLeft, @NonNull ReadlistLeftBinding tLeft,
      @NonNull MagicIndicator tabLayout, @NonNull ImageView tvChioce, @NonNull ImageView tvDown,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.drawerlayout = drawerlayout;
    this.llAll = llAll;
    this.llLeft = llLeft;
    this.tLeft = tLeft;
    this.tabLayout = tabLayout;
    this.tvChioce = tvChioce;
    this.tvDown = tvDown;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The root doubles as the drawerlayout field, so no id is searched and this step cannot
      // break to missingId. A root that is not a DrawerLayout throws ClassCastException here
      // instead.
      DrawerLayout drawerlayout = (DrawerLayout) rootView;

      id = R.id.ll_all;
      LinearLayout llAll = rootView.findViewById(id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.t_left;
      View tLeft = rootView.findViewById(id);
      if (tLeft == null) {
        break missingId;
      }
      // The nested binding is made as soon as t_left is found, before the later lookups. If one of
      // those lookups fails, this binding is dropped along with the thrown exception.
      ReadlistLeftBinding binding_tLeft = ReadlistLeftBinding.bind(tLeft);

      id = R.id.tabLayout;
      MagicIndicator tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_chioce;
      ImageView tvChioce = rootView.findViewById(id);
      if (tvChioce == null) {
        break missingId;
      }

      id = R.id.tv_down;
      ImageView tvDown = rootView.findViewById(id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentReadBinding((DrawerLayout) rootView, drawerlayout, llAll, llLeft,
          binding_tLeft, tabLayout, tvChioce, tvDown, viewPager);
    }
    // The failing id depends on lookup order. If ll_all is present but both ll_left and viewPager
    // are missing, the message names ll_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
