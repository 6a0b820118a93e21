/*
 * Hosts the magazine screen by placing a MagazineFragmentFragment as a child into the
 * magazine_container view; the work starts from onViewCreated, which calls init.
 */
package com.welderel.magazine.ui.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;

import com.welderel.commom.base.BaseFragment;
import com.welderel.magazine.R;

/**
 * Tips:杂志Y,Q,M的Fragment
 */

public class MagazineFragment extends BaseFragment {

    public static MagazineFragment newInstance() {
        Bundle args = new Bundle();
        MagazineFragment fragment = new MagazineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_magazine;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        init(view);
    }

    @Override
    public void init(View view) {
        initFragment();
    }

    private void initFragment() {
        // Checking the container first stops a recreated fragment, whose child manager has already
        // restored the child, from stacking a second copy on top.
        if (getChildFragmentManager().findFragmentById(R.id.magazine_container) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.magazine_container,MagazineFragmentFragment.newInstance()).commit();
        }
    }

}
