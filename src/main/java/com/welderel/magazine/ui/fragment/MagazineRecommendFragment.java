/*
 * Shows the articles recommended for a magazine id in a vertical list with dividers. Each time the
 * view is created, and whenever refresh is called, the id from the arguments is sent to the
 * magazine API service. The reply replaces the contents of mArticles, the list the single adapter
 * was built on. GrowingIO's VdsAgent is told about resume, pause, hidden and visibility changes.
 */
package com.welderel.magazine.ui.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welderel.commom.base.BaseObserver;
import com.welderel.commom.thirdparty.DividerItemDecoration;
import com.welderel.magazine.R;
import com.welderel.magazine.api.HttpMethod;
import com.welderel.magazine.data.MagazineDetail;
import com.welderel.magazine.ui.adapter.MagazineRecommendAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

@Instrumented
public class MagazineRecommendFragment extends Fragment {

    private RecyclerView mRecyclerView;
    private MagazineRecommendAdapter mAdapter;

    /**
     * Filled in place by loadData and never reassigned.
     */
    List<MagazineDetail> mArticles = new ArrayList<>();

    /**
     * Argument key for the magazine id; loadData needs the arguments to carry it.
     */
    public static final String PARAM_ID = "id";


    private boolean isOnCreate = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.magazine_relative, container, false);
        initView(view);

        isOnCreate = true;
        // Loading here sends a new request on every view creation, including when the view is
        // rebuilt.
        loadData();

        return view;
    }


    @Override
    public void onResume() {
        VdsAgent.onFragmentResume(this);
        super.onResume();

    }

    /**
     * Public entry point that requests the articles for the same id again.
     */
    public void refresh() {
        loadData();
    }


    private void loadData() {
        int id = getArguments().getInt(PARAM_ID);
        // The request runs on the io scheduler and the reply arrives on the main thread, so
        // onSuccess may update the adapter directly; the second argument is passed as null.
        HttpMethod.getMagazineApiService(getContext()).getRecommendArticles(id,null).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<MagazineDetail>>() {
            @Override
            public void onSuccess(List<MagazineDetail> articles) {
                Timber.i("hxq articles:"+articles);
                // Clearing before adding makes each reply replace the previous list instead of
                // adding to it.
                mArticles.clear();
                mArticles.addAll(articles);
                mAdapter.notifyDataSetChanged();
            }
        });

    }

    private void initView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_relative);
        mRecyclerView.setFocusable(false);

        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(),LinearLayoutManager.VERTICAL,-1,20));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));

        // Created once and bound to mArticles for the fragment's lifetime; each new view gets it.
        if (mAdapter == null) {
            mAdapter = new MagazineRecommendAdapter(getContext(), mArticles);
        }
        // The adapter is set again on each new RecyclerView, so a recreated view shows the
        // articles already held.
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this,hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this,isVisibleToUser);
    }
}
