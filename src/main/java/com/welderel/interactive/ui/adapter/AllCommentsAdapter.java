/*
 * Serves a fixed two-page pager of comment fragments for one id taken from the constructor bundle.
 * Page 0 asks for hot sort and page 1 for new sort. Each page's fragment is created on first
 * request and then kept in a field, so later calls return the same instance with its original
 * arguments.
 */
package com.welderel.interactive.ui.adapter;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welderel.interactive.ui.CommentFragment;

public class AllCommentsAdapter extends FragmentPagerAdapter {

    private Fragment mFragment0;
    private Fragment mFragment1;
    private Bundle mBundle;

    public AllCommentsAdapter(FragmentManager fm, Bundle bundle) {
        super(fm);
        mBundle = bundle;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // A missing "id" in the constructor bundle yields 0.
        int id = mBundle.getInt("id", 0);
        // This local shadows the field; building a fresh bundle on each call keeps the two
        // fragments from sharing one arguments object.
        Bundle mBundle = new Bundle();
        mBundle.putInt("type", CommentFragment.TYPE_ALL);
        mBundle.putInt("id", id);
        // Every position other than 0 falls to the new-sort page.
        if (position == 0) {
            if (mFragment0 == null) {
                mFragment0 = new CommentFragment();
                mBundle.putInt("sort", CommentFragment.SORT_HOT);
                mFragment0.setArguments(mBundle);
                fragment = mFragment0;
            } else {
                fragment = mFragment0;
            }
        } else {
            if (mFragment1 == null) {
                mFragment1 = new CommentFragment();
                mBundle.putInt("sort", CommentFragment.SORT_NEW);
                mFragment1.setArguments(mBundle);
                fragment = mFragment1;
            } else {
                fragment = mFragment1;
            }
        }
        return fragment;
    }


    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return "热门";
        } else {
            return "最新";
        }
    }
}
