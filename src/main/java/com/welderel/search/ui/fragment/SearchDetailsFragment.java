/*
 * Builds a four-tab search results screen: a TabLayout tied to a ViewPager whose pages are
 * article, label, column and theme search fragments. initData fills the title and fragment lists
 * in matching order and gives all four children the same search query. init then hands both lists
 * to SearchVPAdapter, so the title at index i labels the fragment at index i.
 */
package com.welderel.search.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import com.welderel.commom.base.BaseFragment;
import com.welderel.search.R;
import com.welderel.search.ui.adapter.SearchVPAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchDetailsFragment extends BaseFragment {
    private TabLayout tabLayout;
    private ViewPager searchVp;
    private SearchVPAdapter searchVPAdapter;
    private int position;

    private List<String> title = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    public static SearchDetailsFragment newInstance(Bundle bundle) {
        SearchDetailsFragment fragment = new SearchDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_search_details;
    }

    @Override
    public void init(View view) {
        tabLayout = (TabLayout) view.findViewById(R.id.search_tab);
        searchVp = (ViewPager) view.findViewById(R.id.search_vp);
        // Must run before the adapter is built, because the adapter receives the two lists that
        // this call fills.
        initData();

        // View.setElevation exists only from API 21 (Lollipop), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tabLayout.setElevation(3f);
        }

        searchVPAdapter = new SearchVPAdapter(getChildFragmentManager(), title, fragments);

        searchVp.setAdapter(searchVPAdapter);
        tabLayout.setupWithViewPager(searchVp);
    }

    private void initData() {
        // Clearing first means a repeated init call does not double the tabs and pages.
        if (title.size() > 0) {
            title.clear();
        }
        if (fragments.size() > 0) {
            fragments.clear();
        }
        title.add(getString(R.string.search_articles));
        title.add(getString(R.string.search_lable));
        title.add(getString(R.string.search_magazine_column));
        title.add(getString(R.string.search_theme));

        // The "query" argument is the search text shared by all four tabs.
        String query = getArguments().getString("query");

        // The same Bundle object becomes the arguments of all four children; type "search" puts
        // each one into paged keyword search mode.
        Bundle bundle = new Bundle();
        bundle.putString("type", "search");
        bundle.putString("query", query);
        fragments.add(ArticlesSearchFragment.newInstance(bundle)); //文章
        fragments.add(LableSearchFragment.newInstance(bundle)); //标签
        fragments.add(MagazineColumnSearchFragment.newInstance(bundle)); //专栏
        fragments.add(ThemeSearchFragment.newInstance(bundle)); //主题
    }
}
