/*
 * Shows magazines in a horizontally swiping carousel, with a header (name, summary, number) for
 * the centred item and one action button whose label and behaviour follow a four-value state.
 * Items come either from the arguments, when magazine_quarter_type is 1, or from the presenter
 * through showMagazine. More items are requested from getCurrentPosition once the centred item is
 * near the end. The scale helper reports the centred index into position, which the click handlers
 * and the download callbacks read to find the current magazine. Downloads are tracked by adapter
 * position in mDownloadMap, and a Realm query held between onResume and onPause refreshes the
 * button whenever User rows change.
 */
package com.welderel.magazine.ui.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welderel.commom.BaseApp;
import com.welderel.commom.base.BaseFragment;
import com.welderel.commom.myrecycler.RecyclerViewScaleHelper;
import com.welderel.commom.myrecycler.SlidRecyclerView;
import com.welderel.interactive.entity.Magazine;
import com.welderel.login.LoginManager;
import com.welderel.login.model.User;
import com.welderel.login.pay.SubscriptionUtil;
import com.welderel.magazine.MagazineManager;
import com.welderel.magazine.R;
import com.welderel.magazine.api.HttpMethod;
import com.welderel.magazine.presenter.MagazinePresenter;
import com.welderel.magazine.presenter.impl.MagazinePresenterImpl;
import com.welderel.magazine.ui.adapter.SlideAdapter;
import com.welderel.magazine.view.DownloadView;
import com.welderel.magazine.view.magazineView.MagazineView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * 最新杂志
 */
@SuppressWarnings("unchecked")
public class MagazineRvFragment extends BaseFragment implements MagazineView, RecyclerViewScaleHelper.CurrentPosition {

    /**
     * page is the 1-based page passed to loadLatestMagazine, and per is its page size.
     */
    private int page = 1;
    private int per = 20;
    private SlideAdapter adapter;
    private TextView id_2, name, summary;
    private Subscription mSubscription;
    private Realm mRealm;
    /**
     * Set in initMagazineData and cleared in showMagazine or accessError, so getCurrentPosition
     * starts a new load only when none is pending.
     */
    private boolean loading;
    private View container;
    private Button buybtn;

    /**
     * Button states: updateDownloadState maps each one to a label, and the buy button's click
     * handler switches on the current one. The field starts as STATE_SUBSCRIBE.
     */
    public static final int STATE_DOWNLOAD_BEFORE = 0;
    public static final int STATE_DOWNLOAD_ING = 1;
    public static final int STATE_DOWNLOAD_FINISH = 2;
    public static final int STATE_SUBSCRIBE = 3;
    int mDownloadState = STATE_SUBSCRIBE;
    Subscription mDownloadSub;

    /**
     * Maps an adapter position to its running download. An entry is added when a download starts
     * and removed when it finishes or fails, and all entries are cancelled before the quarter view
     * opens; getCurrentPosition uses containsKey to show an in-progress label.
     */
    Map<Integer, Subscription> mDownloadMap = new HashMap<>();

    /**
     * float layout
     */
    private TextView title;
    private ImageView titleBtn;

    public static MagazineRvFragment newInstance(Bundle bundle) {
        MagazineRvFragment fragment = new MagazineRvFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_slide_rv;
    }

    SlidRecyclerView recyclerView;
    LinearLayoutManager linearLayoutManager;

    List<Magazine> list = new ArrayList<>();
    private RecyclerViewScaleHelper scaleHelper = null;
    private MagazinePresenter magazinePresenter;
    private String scope = "default";

    /**
     * startFrom holds the id of the last loaded magazine and is sent to loadMagazine in quarter
     * mode. listDirection is 1 for "desc" (append) and 2 otherwise (prepend).
     */
    private int startFrom;
    private int listDirection = 1;

    @Override
    public void init(View view) {
        title = (TextView) view.findViewById(R.id.title_text);
        titleBtn = (ImageView) view.findViewById(R.id.title_btn);
        recyclerView = (SlidRecyclerView) view.findViewById(R.id.magazine_sliderv);
        id_2 = (TextView) view.findViewById(R.id.magazine_viewpage_id);
        name = (TextView) view.findViewById(R.id.magazine_viewpage_name);
        summary = (TextView) view.findViewById(R.id.magazine_viewpage_summary);
        buybtn = (Button) view.findViewById(R.id.buybtn);


        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new SlideAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        scaleHelper = new RecyclerViewScaleHelper();
        // The helper calls getCurrentPosition on this fragment whenever the centred item changes.
        scaleHelper.attachToRecyclerView(recyclerView);
        scaleHelper.setCurrentPosition(this);

        magazinePresenter = new MagazinePresenterImpl(this);


        // In quarter mode the list is filled at once from the serialized arguments and the helper
        // jumps to the given position; otherwise the list stays empty until showMagazine delivers
        // a batch.
        if (getArguments().getInt("magazine_quarter_type") == 1) {
            list.clear();
            list.addAll((List<Magazine>) getArguments().getSerializable("magazine_quarter_list"));
            adapter.addData((List<Magazine>) getArguments().getSerializable("magazine_quarter_list"), listDirection);
            scaleHelper.setCurrentItemPos(getArguments().getInt("magazine_quarter_position"));
        } else {
            initMagazineData("desc");
        }


        // This check runs once, during init, so later batches from showMagazine don't change it;
        // the click handlers also return early on an empty list.
        if(list.size()>0){
            titleBtn.setClickable(true);
            buybtn.setClickable(true);
        }else{
            titleBtn.setClickable(false);
            buybtn.setClickable(false);
        }


        titleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.isEmpty()) {
                    return;
                }

                //释放所有下载
                for (Map.Entry<Integer, Subscription> entry : mDownloadMap.entrySet()) {
                    Subscription sub = entry.getValue();
                    if (!sub.isUnsubscribed()) {
                        sub.unsubscribe();
                    }
                }
                // The map is cleared after cancelling, so stale positions no longer report a
                // download in progress.
                mDownloadMap.clear();

                // Hides this fragment in the parent's child manager, then adds a quarter fragment
                // for the centred magazine's year into magazine_container_container.
                getParentFragment().getChildFragmentManager().beginTransaction().hide(MagazineRvFragment.this).commit();

                int year = list.get(position).getMaga_year();
                Fragment mQuarterFragment = MagazineQuarterFragment.newInstance(year);
                if (!mQuarterFragment.isAdded()) {
                    getParentFragment().getChildFragmentManager().beginTransaction().add(R.id.magazine_container_container, mQuarterFragment).commit();
                } else {
                    getParentFragment().getChildFragmentManager().beginTransaction().show(mQuarterFragment).commit();
                }
            }
        });

        buybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.isEmpty()) {
                    return;
                }
                final Magazine magazine = list.get(position);
                Timber.i("dbg magezine name:" + magazine.getName());
                // STATE_DOWNLOAD_FINISH opens the reader, STATE_DOWNLOAD_BEFORE starts a download,
                // and STATE_SUBSCRIBE goes through login and then subscription; STATE_DOWNLOAD_ING
                // has no case, so taps during a download do nothing.
                switch (mDownloadState) {
                    case STATE_DOWNLOAD_FINISH:
                        MagazineManager.getInstance().openMagazineList(getActivity(), magazine);
                        break;

                    case STATE_DOWNLOAD_BEFORE:
                        Timber.i("dbg download url:" + magazine.getPackage_path());
                        final String url = magazine.getPackage_path();
                        updateDownloadState(STATE_DOWNLOAD_ING);
                        // The position is captured because the field moves as the user swipes; the
                        // callbacks use this copy for the map key, and the item's view is found
                        // through it.
                        final int downloadPosition = position;

                        // each slide item uses its adapter position as view id
                        RelativeLayout parent = (RelativeLayout) recyclerView.findViewById(downloadPosition);
                        // The DownloadView is the second child of the item layout and stays
                        // visible only while the download runs.
                        final DownloadView downloadView = (DownloadView) parent.getChildAt(1);
                        downloadView.setVisibility(View.VISIBLE);
                        // The request runs on the io scheduler and the callbacks run on the main
                        // thread; the subscription is stored under downloadPosition below.
                        mDownloadSub = HttpMethod.getMagazineApiService(getContext())
                                .downloadMagazine(url)
                                .subscribeOn(Schedulers.io())
                                .doOnNext(response -> {
                                    Timber.i("hahahha");
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<ResponseBody>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Timber.e(e);
                                        Toast.makeText(BaseApp.getInstance(), "下载失败", Toast.LENGTH_SHORT).show();
                                        // The toast uses the application context, so it still
                                        // shows; the view and state updates are skipped once
                                        // getContext returns null.
                                        if (getContext() != null) {
                                            Timber.i("dbg download exception ... ...");
                                            downloadView.setVisibility(View.GONE);
                                            mDownloadMap.remove(downloadPosition);
                                            Magazine currentMagazine = list.get(position);
                                            // Comparing ids changes the label only if the user is
                                            // still centred on the magazine being downloaded. For
                                            // example, if the download started at item 3 and the
                                            // user moved to item 5, item 5's label is left alone.
                                            if (currentMagazine.getId() == magazine.getId()) {
                                                updateDownloadState(STATE_DOWNLOAD_BEFORE);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onNext(ResponseBody responseBody) {
                                        Timber.i("dbg download finish:" + downloadPosition);
                                        // The body is only closed here; success is judged by
                                        // isDownload for the centred magazine.
                                        responseBody.close();
                                        mDownloadMap.remove(downloadPosition);
                                        Magazine currentMagazine = list.get(position);
                                        downloadView.setVisibility(View.GONE);
                                        // If the centred magazine isn't downloaded, the else
                                        // branch sets STATE_DOWNLOAD_BEFORE whichever item the
                                        // download belonged to.
                                        if (MagazineManager.getInstance().isDownload(currentMagazine.getId())) {
                                            if (currentMagazine.getId() == magazine.getId()) {
                                                updateDownloadState(STATE_DOWNLOAD_FINISH);
                                            }
                                        } else {
                                            updateDownloadState(STATE_DOWNLOAD_BEFORE);
                                        }
                                    }
                                });
                        mDownloadMap.put(downloadPosition, mDownloadSub);
                        break;

                    case STATE_SUBSCRIBE:
                        // The subscription flow starts only when ensureLogin returns true.
                        if (LoginManager.getInstance().ensureLogin(getActivity())) {
                            SubscriptionUtil.getInstance().startSubscription(getActivity());
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh Realm instance is opened on every resume and closed in onPause. The async query
        // emits whenever User rows change, so login or subscription changes refresh the button
        // through updateButtonState with downloading set to false.
        mRealm = Realm.getDefaultInstance();
        mSubscription = mRealm
                .where(User.class)
                .findAllAsync()
                .asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RealmResults<User>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }

                    @Override
                    public void onNext(RealmResults<User> users) {
                        Timber.i("dbg postion:" + position);
                        if (list.size() > 0) {
                            Magazine magazine = list.get(position);
                            updateButtonState(magazine, false);
                        }
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        if (mRealm != null) {
            mRealm.close();
            mRealm = null;
        }
    }

    /**
     * "desc" gives direction 1 and any other order gives 2. Quarter mode asks for page 1 with 10
     * items from startFrom; otherwise it asks for the current page of per items.
     */
    private void initMagazineData(String order) {
        if (order.equals("desc")) {
            listDirection = 1;
        } else {
            listDirection = 2;
        }
        loading = true;

        if (getArguments().getInt("magazine_quarter_type") == 1) {
            magazinePresenter.loadMagazine(getActivity(), scope, 1, 10, startFrom, order);
        } else {
            magazinePresenter.loadLatestMagazine(getActivity(), scope, page, per);
        }

    }

    /**
     * Stores the state first, then sets the label; a value outside the four constants changes only
     * the field.
     */
    final void updateDownloadState(int stateDownload) {
        mDownloadState = stateDownload;
        switch (stateDownload) {
            case STATE_DOWNLOAD_BEFORE:
                buybtn.setText("下载");
                break;

            case STATE_DOWNLOAD_ING:
                buybtn.setText("下载中...");
                break;

            case STATE_DOWNLOAD_FINISH:
                buybtn.setText("离线阅读");
                break;

            case STATE_SUBSCRIBE:
                buybtn.setText("订阅");
                break;
        }
    }

    @Override
    public void showMagazine(List<Magazine> list) {
        loading = false;
        // Desc appends in order and fills the header from the first item of the first batch.
        if (listDirection == 1) {
            this.list.addAll(list);
            adapter.addData(list, listDirection);
            // The size test holds only when the list was empty before this batch. For example,
            // with a first batch of 20 the sizes are 20 and 20; with a second batch of 20 they are
            // 40 and 20.
            if (!list.isEmpty() && this.list.size() == list.size()) {
                name.setText(list.get(0).getName());
                summary.setText(list.get(0).getSummary());
                id_2.setText("" + list.get(0).getId());
            }
        } else {
            // Any direction other than 1 puts the batch in front of the existing items.
            this.list.addAll(0, list);
            adapter.addData(list, listDirection);
        }
    }

    @Override
    public void accessError(Throwable throwable) {
        loading = false;
        // The page is rolled back only in latest mode, and never below 1.
        if (getArguments().getInt("magazine_quarter_type") != 1 && page > 1) {
            page--;
        }
    }

    /**
     * Index of the centred item in list; it stays 0 until the scale helper reports a position.
     */
    int position;

    @Override
    public void getCurrentPosition(int position) {

        this.position = position;

        name.setText(list.get(position).getName());
        summary.setText(list.get(position).getSummary());
        // This header shows maga_all_number with a "NO." prefix, while the first fill in
        // showMagazine shows the id.
        id_2.setText("NO." + list.get(position).getMaga_all_number());
        recyclerView.setTag(position);

        if (getArguments().getInt("magazine_quarter_type") == 1) {

            // In quarter mode the next batch starts after the last loaded id. It loads when fewer
            // than 5 items remain from the centred one (size 10, position 6 gives 4) and the last
            // item's year is 2008 or later.
            if (!loading && list.size() - position < 5 && list.get(list.size() - 1).getMaga_year() >= 2008) {
                startFrom = list.get(list.size() - 1).getId();
                initMagazineData("desc");
            }
        } else {
            // page advances when a call lands in this window while no load is pending, and is
            // rolled back in accessError if the load fails.
            if (!loading && list.size() - position < 5) {
                page++;
                initMagazineData("desc");
            }

        }

        Magazine magazine = list.get(position);
        // Presence in mDownloadMap under this position decides whether the button reads as
        // downloading.
        updateButtonState(magazine, mDownloadMap.containsKey(position));

    }

    /**
     * A false canRead wins over any download state; after that an in-progress download is checked,
     * then whether the file already exists.
     */
    private void updateButtonState(Magazine magazine, boolean downloading) {
        if (!MagazineManager.getInstance().canRead()) {
            updateDownloadState(STATE_SUBSCRIBE);
        } else {
            if (downloading) {
                updateDownloadState(STATE_DOWNLOAD_ING);
            } else {
                boolean exist = MagazineManager.getInstance().isDownload(magazine.getId());
                if (exist) {
                    updateDownloadState(STATE_DOWNLOAD_FINISH);
                } else {
                    updateDownloadState(STATE_DOWNLOAD_BEFORE);
                }
            }
        }
    }
}
