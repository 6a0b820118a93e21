/*
 * Shows magazine years in a vertical list. init wires the adapter to this fragment's list and to
 * the parent fragment's child FragmentManager, then asks the presenter for years. showMagazineYear
 * replaces the list's contents and notifies the adapter.
 */
package com.welderel.magazine.ui.fragment;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.welderel.commom.base.BaseFragment;
import com.welderel.magazine.R;
import com.welderel.magazine.entity.MagazineYear;
import com.welderel.magazine.presenter.MagaizineYearPresenter;
import com.welderel.magazine.presenter.impl.MagazineYearPresenterImpl;
import com.welderel.magazine.ui.adapter.MagazineYearAdapter;
import com.welderel.magazine.view.magazineView.MagazineYearView;

import java.util.ArrayList;
import java.util.List;

/**
 * 杂志 Fragment
 */
public class MagazineYearsFragment extends BaseFragment implements MagazineYearView {


    private RecyclerView recyclerView;

    private MagazineYearAdapter adapter;

    private List<MagazineYear> list = new ArrayList<>();

    private MagaizineYearPresenter presenter;

    private FragmentManager manager;


    public static MagazineYearsFragment newInstance() {
        MagazineYearsFragment fragment = new MagazineYearsFragment();
        return fragment;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_magazine_year;
    }

    @Override
    public void init(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.magazine_year_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A parent fragment is required here; its child manager is handed to the adapter.
        manager = getParentFragment().getChildFragmentManager();
        adapter = new MagazineYearAdapter(getActivity(), list, manager);
        recyclerView.setAdapter(adapter);
        initData();
    }

    private void initData() {
        presenter = new MagazineYearPresenterImpl(this);
        presenter.loadMagazineYear(getActivity(), "year");
    }

    @Override
    public void showMagazineYear(List<MagazineYear> list) {

        // The contents are replaced in place, keeping the same list object that was passed to the
        // adapter in init.
        this.list.clear();
        this.list.addAll(list);
        adapter.notifyDataSetChanged();

    }

    /**
     * Errors are ignored, and the list keeps whatever it last showed.
     */
    @Override
    public void accessError(Throwable throwable) {

    }
}
