/*
 * Builds the home screen's scrollable tab strip and the pager behind it. init links the TabLayout
 * to the ViewPager through an adapter that holds references to the title and fragment lists, then
 * asks the presenter for topics under the key "top". showTopics refills those same two lists in
 * place and notifies the adapter. Tabs and pages therefore stay index-aligned: a fixed first tab
 * backed by HomePageItemFragment, then one HomePageArticlersFragment per topic.
 */
package com.welderel.homepage.ui.fragment;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import com.welderel.commom.base.BaseFragment;
import com.welderel.homepage.R;
import com.welderel.homepage.presenter.TopicsPresenter;
import com.welderel.homepage.presenter.impl.TopicsPresenterImpl;
import com.welderel.homepage.ui.adapter.HomePageClassifyAdapter;
import com.welderel.homepage.view.TopicsView;
import com.welderel.magazine.entity.Topic;

import java.util.ArrayList;
import java.util.List;

public class HomePageFragment extends BaseFragment implements TopicsView {
    private TabLayout tabLayout;
    private ViewPager pager;
    private HomePageClassifyAdapter adapter;
    private TopicsPresenter presenter;
    /**
     * This list and the fragment list are handed to the adapter by reference, so they must be
     * changed in place, never reassigned, or the pager would keep showing the old contents.
     */
    private List<String> title = new ArrayList<String>();
    private List<Fragment> fragment = new ArrayList<>();

    public static HomePageFragment newInstance() {
        Bundle args = new Bundle();
        HomePageFragment fragment = new HomePageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_homepage;
    }

    @Override
    public void init(View view) {
        tabLayout = (TabLayout) view.findViewById(R.id.homepage_tablayout);
        pager = (ViewPager) view.findViewById(R.id.homepager_vp);
        presenter = new TopicsPresenterImpl(this);
        // The child fragment manager is used because the pages live inside this fragment rather
        // than directly in the activity.
        adapter = new HomePageClassifyAdapter(getChildFragmentManager(),fragment,title);
        pager.setAdapter(adapter);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // setupWithViewPager builds the tabs from the pager adapter's page titles, so tab text
        // follows the title list.
        tabLayout.setupWithViewPager(pager);
        pager.setCurrentItem(0);
        initData();
    }

    private void initData(){
        presenter.loadTopics(getActivity(),"top");
    }

    @Override
    public void showTopics(List<Topic> list) {
        // Each call replaces the lists' contents. Topic i ends up at tab position i
        // + 1.
        title.clear();
        fragment.clear();
        // This first tab is added before the topic loop, which is what shifts each topic to
        // position i + 1.
        title.add("推荐");
        fragment.add(HomePageItemFragment.newInstance());
        for (int i=0;i<list.size();i++){
            title.add(list.get(i).getName());
            fragment.add(HomePageArticlersFragment.newInstance(list.get(i).getId()));
        }
        // Without this call the tabs and pages keep the previous count; for example, three topics
        // give four tabs: the fixed one plus three.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void accessError(Throwable e) {

    }
}
