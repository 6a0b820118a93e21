package com.welderel.homepage.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.welderel.ui.adapter.FragmentAdapter;

import java.util.List;

/**
 * Pages of the home page's categories (and of the other tabbed pagers), one fragment and tab
 * title each.
 */
public class HomePageClassifyAdapter extends FragmentAdapter {
    private final List<String> titles;

    public HomePageClassifyAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
