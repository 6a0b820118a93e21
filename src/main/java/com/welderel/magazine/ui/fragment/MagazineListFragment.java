/*
 * Shows the column list of one magazine in a vertical RecyclerView. The Magazine comes from the
 * hosting activity's intent extra. If MagazineManager reports it as downloaded, the columns are
 * read from Realm; otherwise they are fetched through MagazineRepository. Both paths end in
 * showMagazineList, which builds a fresh adapter, and the one Subscription kept in mSubscription
 * is dropped in onDestroy. The lifecycle overrides pass their events to the GrowingIO VdsAgent.
 */
package com.welderel.magazine.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welderel.interactive.entity.Magazine;
import com.welderel.magazine.MagazineManager;
import com.welderel.magazine.R;
import com.welderel.magazine.data.MagazineListColumn;
import com.welderel.magazine.data.source.MagazineRepository;
import com.welderel.magazine.data.source.local.LocalMagazineDataSource;
import com.welderel.magazine.data.source.remote.RemoteMagazineDataSource;
import com.welderel.magazine.ui.adapter.MagazineListAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

@Instrumented
public class MagazineListFragment extends Fragment {


    /**
     * Holds whichever of the two loads ran, so onDestroy can cancel it.
     */
    private Subscription mSubscription;
    private Magazine mMagazine;
    /**
     * True when the magazine is downloaded; it selects the Realm path and is passed on to the
     * adapter.
     */
    private boolean mOffline;
    private RecyclerView mRecyclerView;
    private Bundle bundle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.magazine_list,container,false);
        // The RecyclerView must be found before loading, because the Realm path can deliver
        // results at once and showMagazineList sets the adapter on it.
        initView(view);

        // Requires the activity intent to carry a "magazine" bundle extra that holds a
        // Serializable Magazine under the same key; without it this line throws.
        mMagazine = (Magazine) getActivity().getIntent().getBundleExtra("magazine").getSerializable("magazine");
        mOffline = MagazineManager.getInstance().isDownload(mMagazine.getId());
        if (mOffline) {
            loadLocalData();
        } else {
            loadData();
        }

        return view;
    }


    private void loadLocalData() {

        Timber.i("hxq id:"+mMagazine.getId());

        // Reads only the columns saved for this magazine id and flagged offline. Realm's
        // asObservable emits the results now and again whenever they change, so the list is
        // rebuilt on each update.
        mSubscription = Realm.getDefaultInstance().where(MagazineListColumn.class).equalTo("magazineId", mMagazine.getId())
                .equalTo("offline", true)
                .findAll()
                .asObservable()
                .flatMap(new Func1<RealmResults<MagazineListColumn>, Observable<?>>() {
                    @Override
                    public Observable<?> call(RealmResults<MagazineListColumn> result) {
                        return Observable.just(result);
                    }
                })
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object columns) {
                        // RealmResults is a List, so this cast holds for what flatMap passes on.
                        showMagazineList((List<MagazineListColumn>)columns);
                    }
                });

    }


    private void loadData() {
        int magazineId = mMagazine.getId();
        // The repository call runs on the io scheduler and is observed on the main thread, so
        // onNext may touch the RecyclerView.
        mSubscription = MagazineRepository.getInstance(RemoteMagazineDataSource.getInstance(),LocalMagazineDataSource.getInstance()).
                getMagazineList(true,magazineId).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<MagazineListColumn>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Failures are only logged, and the RecyclerView is left without an adapter.
                Timber.e(e);
            }

            @Override
            public void onNext(List<MagazineListColumn> magazineListColumns) {
                Timber.i("hxq MagazineListColumn:"+magazineListColumns);
                showMagazineList(magazineListColumns);
            }
        });

    }


    /**
     * Each call replaces the adapter outright instead of updating the old one.
     */
    private void showMagazineList(List<MagazineListColumn> columns) {
        Timber.i("hxq colunms:"+columns);


        Activity activity = getActivity();
        // Reads the Magazine from the intent again instead of using mMagazine, so the same extra
        // is required as in onCreateView.
        Magazine magazine = (Magazine) activity.getIntent().getBundleExtra("magazine").getSerializable("magazine");
        MagazineListAdapter adapter = new MagazineListAdapter(getActivity(),columns,magazine,mOffline);
        mRecyclerView.setAdapter(adapter);
    }

    private void initView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_magazine_list);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // mSubscription is only assigned in onCreateView, so this relies on the view having been
        // created.
        mSubscription.unsubscribe();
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
    public void onResume() {
        // Here the tracking call comes before super, while in onPause it comes after.
        VdsAgent.onFragmentResume(this);
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this,isVisibleToUser);
    }
}
