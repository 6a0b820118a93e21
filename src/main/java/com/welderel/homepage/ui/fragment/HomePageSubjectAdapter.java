package com.welderel.homepage.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.welderel.homepage.entity.Articles;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a special: its cover (with every article) first, then one page per article.
 */
public class HomePageSubjectAdapter extends FragmentStatePagerAdapter {
    private final String imageUrl;
    private final ArrayList<Articles> list = new ArrayList<>();

    public HomePageSubjectAdapter(FragmentManager fm, String imageUrl) {
        super(fm);
        this.imageUrl = imageUrl;
    }

    public void addData(List<Articles> articles) {
        list.addAll(articles);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        Fragment fragment;
        if (position == 0) {
            fragment = new HomepageCoverFragment();
            args.putString(HomepageCoverFragment.PARAM_IMAGE_URL, imageUrl);
            args.putParcelableArrayList(HomepageCoverFragment.PARAM_ARCITLES, list);
        } else {
            fragment = new HomePageSubjectFragment();
            args.putParcelable(HomePageSubjectFragment.PARAM_ARTICLE, list.get(position - 1));
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return list.isEmpty() ? 0 : list.size() + 1;
    }
}
