/*
 * Child of MagazineFragment that, on init, puts a MagazineVpFragment into its own container and
 * passes a quarter type of 0 in that fragment's arguments.
 */
package com.welderel.magazine.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.welderel.commom.base.BaseFragment;
import com.welderel.magazine.R;

/**
 * Tips:杂志Y,Q,M的Fragment
 */

public class MagazineFragmentFragment extends BaseFragment {

    private static final int YEARS = 3;
    private static final int QUARTER = 2;
    private static final int FIRST = 1;

    private int type = YEARS;

    public static MagazineFragmentFragment newInstance() {
        Bundle args = new Bundle();
        MagazineFragmentFragment fragment = new MagazineFragmentFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int setLayout() {
        return R.layout.fragment_magazine_fragmen;
    }

    @Override
    public void init(View view) {

        Bundle bundle = new Bundle();
        // The key "magazine_quarter_type" set to 0 is the only argument MagazineVpFragment gets
        // here.
        bundle.putInt("magazine_quarter_type",0);
        // MagazineQuarterFragment's title button uses the "MagazineVpFragment" tag to find this
        // fragment and show it again, and replace swaps out whatever is already in the container.
        getChildFragmentManager().beginTransaction().replace(R.id.magazine_container_container,MagazineVpFragment.newInstance(bundle),"MagazineVpFragment").commit();

    }

}
