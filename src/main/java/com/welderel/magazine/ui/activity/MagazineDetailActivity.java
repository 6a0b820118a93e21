/*
 * Shows a magazine's columns as swipeable pages with an icon indicator, starting at a page index
 * taken from the launching intent. onCreate reads the columns and index and sets isCreate. The
 * first onResume after that builds the pager adapter and jumps to the saved page, so loading
 * happens once per instance. Swipe-back is enabled only on the first page. When the activity stops
 * without a normal exit, the columns and current page are saved to Realm as the single history
 * record.
 */
package com.welderel.magazine.ui.activity;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.ActionMode;
import android.view.Menu;
import android.view.WindowManager;
import android.webkit.WebView;

import com.welderel.magazine.R;
import com.welderel.magazine.data.MagazineHistory;
import com.welderel.magazine.data.MagazineListColumn;
import com.welderel.magazine.data.MagazineListItem;
import com.welderel.magazine.ui.adapter.MagazineDetailAdapter;
import com.welderel.magazine.view.IconPageIndicator;

import io.realm.Realm;
import io.realm.RealmList;

import java.lang.reflect.Field;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

import timber.log.Timber;

/**
 * 杂志详情
 */


public class MagazineDetailActivity extends BaseDetailActivity {

    /**
     * The launcher must put a Bundle under this key. If it is absent, getBundleExtra returns null
     * and onCreate throws when reading the columns.
     */
    public static final String PARAM_BUNDLE = "bundle";

    public static final String PARAM_COLUMNS = "columns";

    /**
     * Starting page. getInt yields 0 when this key is missing from the bundle.
     */
    public static final String PARAM_INDEX = "index";

    private IconPageIndicator mIndicator;

    private ViewPager mViewPager;

    private MagazineDetailAdapter mAdapter;

    @SuppressWarnings("all")
    private boolean isLoaded = false;

    private Subscription mSubscription;

    private List<MagazineListColumn> mColumns;

    /**
     * mIndex holds the page shown first, applied in loadData after the adapter is attached.
     */
    private int mColumnId = 0, mIndex;

    /**
     * Set at the end of onCreate and cleared by the first onResume, so loadData does not rebuild
     * the pager on later resumes.
     */
    private boolean isCreate = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        //软件盘顶push内容
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        setContentView(R.layout.magazine_detail_main);

        initView();

        Bundle bundle = getIntent().getBundleExtra(PARAM_BUNDLE);
        mColumns = bundle.getParcelableArrayList(PARAM_COLUMNS);
        mIndex = bundle.getInt(PARAM_INDEX);
        isCreate = true;
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {

        Menu menu = mode.getMenu();
        Object object = null;
        try {
            // Reflection reads a hidden field of the ActionMode to find which view started it. Any
            // failure is logged and leaves object null, so the menu is kept unchanged.
            Field field = mode.getClass().getDeclaredField("mOriginatingView");
            field.setAccessible(true);
            object = field.get(mode);

        } catch (Exception e) {
            Timber.e(e);
        }
        // Only text-selection modes started from a WebView have their menu emptied.
        if (object != null && object instanceof WebView) {

            menu.clear();
        }

        super.onActionModeStarted(mode);
    }

    private void loadData() {

        Timber.i("dbg columns:" + mColumns);

        mAdapter = new MagazineDetailAdapter(getSupportFragmentManager(), mColumns);
        mViewPager.setAdapter(mAdapter);
        Timber.i("dbg index:" + mIndex);
        // The adapter is attached before the indicator is bound and before setCurrentItem, so the
        // index refers to existing pages. ViewPager clamps an out-of-range index to the last page.
        mIndicator.setViewPager(mViewPager);
        mViewPager.setCurrentItem(mIndex);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 首次进入时加载数据
        if (isCreate) {
            loadData();
            isCreate = false;
        }
    }

    private void initView() {

        mIndicator = (IconPageIndicator) this.findViewById(R.id.indicator);
        mViewPager = (ViewPager) this.findViewById(R.id.viewpager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                Timber.i("dbg onPageSelected:" + position);
                // 仅第一页允许侧滑返回
                if (position == 0) {
                    getSwipeBackLayout().setEnableGesture(true);
                } else {
                    getSwipeBackLayout().setEnableGesture(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    public void jumpToMagazine(int position) {
        // The page is shifted by one, so a position of 0 opens page 1.
        mViewPager.setCurrentItem(position + 1);
    }

    @Override
    protected void onStop() {

        super.onStop();

        // 非正常退出保存记录
        if (!isNormalExit) {

            MagazineHistory mHistory = new MagazineHistory();

            // The keys below are rewritten on the same column and article objects that this list
            // holds before it is stored.
            RealmList<MagazineListColumn> cloumns = new RealmList<>();
            cloumns.addAll(mColumns);

            // 为历史记录设置独立的key
            Observable.from(cloumns)
                    .flatMap(new Func1<MagazineListColumn, Observable<MagazineListItem>>() {

                        @Override
                        public Observable<MagazineListItem> call(MagazineListColumn column) {
                            column.setKey(column.getMagazineId() + column.getColumn_name() + "history");
                            return Observable.from(column.getArticles());
                        }
                    })
                    .subscribe(new Action1<MagazineListItem>() {
                        @Override
                        public void call(MagazineListItem item) {
                            // An article key is its id, followed by its offline path, followed by
                            // "history".
                            item.setKey(item.getId() + item.getOffline_path() + "history");
                        }
                    });

            mHistory.setColumns(cloumns);
            // The id is fixed at 1 and all existing MagazineHistory rows are deleted first, inside
            // the same transaction, so at most one history record remains.
            mHistory.setId(1);
            mHistory.setIndex(mViewPager.getCurrentItem());

            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.where(MagazineHistory.class).findAll().deleteAllFromRealm();
            // copyToRealmOrUpdate stores the snapshot and its columns and articles under the
            // rewritten keys within the open transaction.
            realm.copyToRealmOrUpdate(mHistory);
            realm.commitTransaction();
            realm.close();

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onKeyBoardHidden() {
        // Forwards the keyboard-hidden event to the fragment shown on the current page before the
        // base class handles it.
        mAdapter.getCurrentFragment().onKeyboardHidden();
        super.onKeyBoardHidden();
    }
}
