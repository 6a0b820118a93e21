package com.welderel.interactive.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.welderel.homepage.ui.adapter.HomePageClassifyAdapter;

import java.util.List;

/**
 * Pages of the favourites' kinds, one fragment and tab title each.
 */
public class CollectionClassifAdapter extends HomePageClassifyAdapter {
    public CollectionClassifAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
