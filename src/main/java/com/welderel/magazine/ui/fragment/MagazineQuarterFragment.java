/*
 * Lists one year's magazines grouped by month, with a scrollable tab for each year to switch
 * between years. Choosing a year asks a new MagazineQuarterPresenterimpl for the "default" scope.
 * The presenter answers through showMagazineQuarter or accessError, which refill or empty the
 * shared collections and refresh the MagazineQuarterAdapter. The title button shows the sibling
 * fragment tagged "MagazineVpFragment" and hides this one, both through the parent's child
 * fragment manager.
 */
package com.welderel.magazine.ui.fragment;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welderel.commom.base.BaseFragment;
import com.welderel.commom.utils.SharedPreferencesHelper;
import com.welderel.interactive.entity.Magazine;
import com.welderel.magazine.R;
import com.welderel.magazine.presenter.MagazineQuarterPresenter;
import com.welderel.magazine.presenter.impl.MagazineQuarterPresenterimpl;
import com.welderel.magazine.ui.adapter.MagazineQuarterAdapter;
import com.welderel.magazine.view.magazineView.MagazineQuarterView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class MagazineQuarterFragment extends BaseFragment implements MagazineQuarterView {

    private TabLayout tabLayout;
    private RecyclerView recyclerView;
    private MagazineQuarterAdapter adapter;

    /**
     * list holds every magazine of the shown year, month holds their months (one per magazine),
     * map holds the count per month, and trueMonths holds the distinct months in ascending order.
     */
    private List<Magazine> list = new ArrayList<>();
    private HashMap<Integer,Integer> map = new HashMap<>();
    private ArrayList<Integer> month = new ArrayList<>();
    private String scope;
    private int year;
    private MagazineQuarterPresenter magazineQuarterPresenter;
    private ArrayList<Integer> trueMonths = new ArrayList<>();
    private ImageView textBtn;
    private TextView textTitle;
    /**
     * The year is stored in the arguments and read back in init, which needs getArguments to be
     * non-null, to choose the first tab and the first load.
     */
    public static MagazineQuarterFragment newInstance(int year) {
        Bundle args = new Bundle();
        args.putInt("year",year);
        MagazineQuarterFragment fragment = new MagazineQuarterFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int setLayout() {
        return R.layout.fragment_magazine_quarter;
    }




    private FragmentManager manager;
    @Override
    public void init(View view) {
        textTitle = (TextView) view.findViewById(R.id.title_text_left);
        textBtn = (ImageView) view.findViewById(R.id.title_btn);
        tabLayout = (TabLayout) view.findViewById(R.id.magazine_quarter_tablayout);
        textBtn = (ImageView) view.findViewById(R.id.title_btn);
        recyclerView = (RecyclerView) view.findViewById(R.id.magazine_quarter_rv);

        year = getArguments().getInt("year");

        textTitle.setVisibility(View.VISIBLE);
        textTitle.setText("全部");

        int latestyear = SharedPreferencesHelper.getInstance(getActivity()).getIntValue("latestYear");
        // Tabs run from the stored latest year down to 2008. A stored 2010 gives 2010, 2009 and
        // 2008, and a stored value of 2007 or less gives no tabs at all.
        for (int i = latestyear; i > 2007; i--) {
            if (year == i){
                // The tab is selected as it is added, before the listener is set below, so it does
                // not start a load; the first load happens explicitly further down.
                tabLayout.addTab(tabLayout.newTab().setText("" + i),true);
            }else{
                tabLayout.addTab(tabLayout.newTab().setText("" + i));

            }
        }
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab text is the year written as a plain number when the tab was made, so
                // parsing it gives the year back.
                int year = Integer.parseInt((String) tab.getText());
                loadData(year);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        loadData(year);
        // Requires a parent fragment. Its child manager is also where the title button finds and
        // shows the "MagazineVpFragment" tag.
        manager = getParentFragment().getChildFragmentManager();
        // These collections are later only cleared and refilled, never reassigned, before each
        // notifyDataSetChanged.
        adapter = new MagazineQuarterAdapter(getActivity(),map,list,manager,trueMonths);
        recyclerView.setAdapter(adapter);

        textBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Fragment fragment = getParentFragment().getChildFragmentManager().findFragmentByTag("MagazineVpFragment");
                // Showing the other fragment and hiding this one are committed as two separate
                // transactions.
                manager.beginTransaction().show(fragment).commit();
                manager.beginTransaction().hide(MagazineQuarterFragment.this).commit();


            }
        });

    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
    }


    private void loadData(int year) {
        // A new presenter is built on every load.
        magazineQuarterPresenter = new MagazineQuarterPresenterimpl(this);
        scope = "default";
        magazineQuarterPresenter.loadMagazineQuarter(getActivity(),scope,year);
    }
    private ArrayList<Integer> valueData = new ArrayList<>();

    @Override
    public void showMagazineQuarter(List<Magazine> data) {
        month.clear();
        map.clear();
        list.clear();
        trueMonths.clear();


        for (int i = 0; i < data.size(); i++) {
            month.add(data.get(i).getMaga_month());
        }
        // count magazines per month
        for(int f : month){
            // Counts magazines per month: months 3, 3 and 5 give {3=2, 5=1}.
            map.put(f,map.get(f)==null ? 1: map.get(f)+1);
        }


        list.addAll(data);

        if (map != null && map.size() > 0) {
            // HashMap key order is undefined, so the keys are collected and then sorted; for the
            // map above trueMonths becomes [3, 5].
            Iterator<Integer> iter = map.keySet().iterator();
            while (iter.hasNext()) {
                int key = iter.next();
               trueMonths.add(key);
            }
            Collections.sort(trueMonths);
        }

        adapter.notifyDataSetChanged();


    }

    @Override
    public void accessError(Throwable e) {
        // On failure every collection is emptied, so the adapter shows an empty list instead of
        // the previous year.
        month.clear();
        map.clear();
        list.clear();
        trueMonths.clear();
        adapter.notifyDataSetChanged();
    }

}
