/*
 * Shows the Magazine records stored in Realm as a four-column grid, highest maga_all_number first,
 * and lets the user delete downloaded magazines. loadData subscribes to a live sorted query; each
 * emission toggles the empty view and refreshes the adapter, so commits made through other Realm
 * instances show up without reloading. The select label switches the adapter into edit mode. The
 * more icon opens a popup with three choices: delete every magazine, delete the ids the adapter
 * has chosen, or cancel. The two delete choices remove folders under the app's files directory and
 * the matching Realm rows, and all three choices then leave edit mode.
 */
package com.welderel.magazine.ui.activity;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welderel.commom.base.BaseActivity;
import com.welderel.commom.utils.FileUtils;
import com.welderel.commom.view.DefaultView;
import com.welderel.commom.view.ListPopupWindow;
import com.welderel.interactive.entity.Magazine;
import com.welderel.magazine.R;
import com.welderel.magazine.ui.adapter.MarginItemDecoration;
import com.welderel.magazine.ui.adapter.OfflineMagazineAdapter;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Action1;

import timber.log.Timber;

/**
 * 离线杂志界面
 */
public class OfflineMagazineActivity extends BaseActivity {

    public Toolbar toolBar;
    private RecyclerView mRecyclerView;
    private OfflineMagazineAdapter mAdapter;

    private DefaultView mErrorView;
    private View mShadowview;
    private ListPopupWindow mPopupWindow;
    /**
     * Subscription to the live query; unsubscribed in onDestroy before mRealm is closed.
     */
    private Subscription mSubscription;
    /**
     * Realm instance behind the live query results the adapter reads, so it stays open until
     * onDestroy.
     */
    private Realm mRealm;
    /**
     * Popup offsets in pixels from the window's top-right corner, computed in initView.
     */
    private int x;
    private int y;
    /**
     * Status bar height in pixels, or 0 if the platform dimension is not found; added to y so the
     * popup sits below the status bar.
     */
    private int statusBarHeight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_magazine);
        initView();
        loadData();
    }

    private void loadData() {
        Realm defaultInstance = Realm.getDefaultInstance();
        mRealm = defaultInstance;
        // Emits the sorted results once and again after each committed change to Magazine data,
        // such as a delete from the popup.
        mSubscription = defaultInstance.where(Magazine.class)
                .findAllSorted("maga_all_number", Sort.DESCENDING)
                .asObservable()
                .flatMap(result -> Observable.just(result))
                .subscribe(new Observer<List<Magazine>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }

                    @Override
                    public void onNext(List<Magazine> magazines) {

                        Timber.i("hxq offine magazine:16908298");
                        // An empty list still reaches the adapter below, so the grid empties while
                        // the default view appears.
                        if (magazines == null || magazines.isEmpty()) {
                            mErrorView.setVisibility(View.VISIBLE);
                        } else {
                            if (mErrorView.getVisibility() != View.GONE) {
                                mErrorView.setVisibility(View.GONE);
                            }
                        }
                        // Only the first emission creates the adapter; later ones just notify it,
                        // relying on the live results it already holds having been updated in
                        // place.
                        if (mAdapter == null) {
                            mAdapter = new OfflineMagazineAdapter(OfflineMagazineActivity.this, magazines);
                            mRecyclerView.setAdapter(mAdapter);
                        } else {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });


    }

    private void initView() {
        toolBar = (Toolbar) findViewById(R.id.toolbar);
        toolBar.setTitle("离线杂志");
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        final TextView selectTv = (TextView) findViewById(R.id.select_tv);
        final ImageView moreIv = (ImageView) findViewById(R.id.more_iv);

        selectTv.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Entering edit mode swaps the select label for the more icon; the popup handler
                // swaps them back.
                toolBar.setTitle("0");
                mAdapter.setEditMode(true);
                selectTv.setVisibility(View.GONE);
                moreIv.setVisibility(View.VISIBLE);
            }
        });

        moreIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With RIGHT|TOP gravity, x and y are offsets from the top-right corner; the
                // dismiss listener hides the shadow again.
                mPopupWindow.showAtLocation(toolBar, Gravity.RIGHT | Gravity.TOP, x, y + statusBarHeight);
                mShadowview.setVisibility(View.VISIBLE);


            }
        });


        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview_offline_magazine);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.addItemDecoration(new MarginItemDecoration(this, 20, 1));

        mErrorView = (DefaultView) findViewById(R.id.error_view);

        mShadowview = findViewById(R.id.shadow);

        // Positions 0, 1 and 2 of this array are the three cases of the switch in the click
        // listener.
        mPopupWindow = new ListPopupWindow(this, new String[]{"删除全部", "删除选中", "取消"});


        mPopupWindow.setItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPopupWindow.dismiss();

                // Ids the adapter has marked; cases 1 and 2 clear this list after use.
                final List<Integer> deletes = mAdapter.getmDeletes();


                switch (position) {
                    case 0:
                        //删除离线杂志资源文件
                        final File file = new File(getFilesDir() + "/magazines/");
                        // Removes the whole magazines folder, covering every magazine's files at
                        // once.
                        if (file.exists()) {
                            FileUtils.delete(file);
                        }
                        //删除realm中的杂志数据
                        Realm realm = Realm.getDefaultInstance();
                        // A short-lived instance separate from mRealm; its commit makes the live
                        // query emit an empty list, which shows the default view.
                        realm.beginTransaction();
                        realm.where(Magazine.class)
                                .findAll().deleteAllFromRealm();
                        realm.commitTransaction();
                        realm.close();
                        break;
                    case 1:

                        //删除离线杂志资源文件
                        Timber.i("hxq deletes:" + deletes);
                        // Without a scheduler each id is handled synchronously here, so
                        // deletes.clear() below runs only after every id is done; id 12, for
                        // example, removes the folder magazines/12 under getFilesDir().
                        Observable.from(deletes).subscribe(new Action1<Integer>() {
                            @Override
                            public void call(Integer magazineId) {
                                File file1 = new File(getFilesDir() + "/magazines/" + magazineId);
                                if (file1.exists()) {
                                    FileUtils.delete(file1);
                                }
                                //删除realm数据库数据
                                Realm realm1 = Realm.getDefaultInstance();
                                // One transaction per id; when findFirst returns null the row is
                                // skipped, but the folder is still removed if present.
                                realm1.beginTransaction();
                                Magazine magazine = realm1.where(Magazine.class)
                                        .equalTo("id", magazineId).findFirst();
                                if (magazine != null) {
                                    magazine.deleteFromRealm();
                                }
                                realm1.commitTransaction();
                                realm1.close();
                            }
                        });
                        //清空select数据
                        deletes.clear();
                        mAdapter.notifyDataSetChanged();
                        break;
                    case 2:
                        // Cancel deletes nothing: the chosen ids are dropped and every record's
                        // selected flag is reset in the background.
                        deletes.clear();
                        resetSelectState();
                        break;

                }

                // Runs after every choice, so each popup action ends edit mode and restores the
                // title.
                moreIv.setVisibility(View.GONE);
                selectTv.setVisibility(View.VISIBLE);
                toolBar.setTitle("离线杂志");
                mAdapter.setEditMode(false);
            }
        });

        // Fires on every dismissal, including the explicit dismiss in the item handler, so the
        // shadow is hidden whenever the popup closes.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                mShadowview.setVisibility(View.GONE);

            }
        });

        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);

        // The cast truncates; at density 3.0, x is 117 px and y is 78 px.
        x = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 39, getResources().getDisplayMetrics());
        y = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26, getResources().getDisplayMetrics());

        statusBarHeight = 0;
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is absent, leaving statusBarHeight at 0.
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in initView, closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the selected flags so a later visit starts with nothing chosen.
        resetSelectState();
        // Unsubscribing first keeps emissions from reaching the views after mRealm is closed.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
        }
    }

    /**
     * 重置选择状态
     */
    public void resetSelectState() {
        // Own instance, distinct from mRealm; both callbacks close it, so it is released whether
        // the transaction succeeds or fails.
        final Realm rs = Realm.getDefaultInstance();
        rs.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Runs on the background Realm passed in as realm, not rs; the loop finishes
                // inside the transaction before it commits.
                RealmResults<Magazine> magazines = realm.where(Magazine.class).findAll();
                Observable.from(magazines).subscribe(new Action1<Magazine>() {
                    @Override
                    public void call(Magazine magazine) {
                        magazine.setSelected(false);
                    }
                });
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                rs.close();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                Timber.e(error);
                rs.close();
            }
        });
    }
}
