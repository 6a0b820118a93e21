package com.welderel.search.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.welderel.homepage.ui.adapter.HomePageClassifyAdapter;

import java.util.List;

/**
 * Pages of the search result kinds, one fragment and tab title each.
 */
public class SearchVPAdapter extends HomePageClassifyAdapter {
    public SearchVPAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm, fragments, titles);
    }
}
