/*
 * Main screen with a three-tab bottom bar for home, subscriptions and the personal page. onCreate
 * starts two background services and builds the tabs with only the home fragment attached. It then
 * opens an article from an incoming deep link URI, and finally reopens the last reading position
 * stored as a MagazineHistory row in Realm. Tab switching shows the chosen fragment and hides the
 * others, adding each on first use. The home fragment calls back through getSlide to turn its tab
 * into a refresh button and through searchClickListener to open search. The back key needs two
 * presses within two seconds to finish.
 */
package com.welderel;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.welderel.commom.base.BaseActivity;
import com.welderel.commom.bottom.BottomBarTab;
import com.welderel.commom.bottom.BottomNavigationBar;
import com.welderel.homepage.ui.fragment.HomePageItemFragment;
import com.welderel.interactive.ui.fragment.PersonalFragment;
import com.welderel.magazine.MagazineManager;
import com.welderel.magazine.data.MagazineHistory;
import com.welderel.magazine.ui.fragment.MagazineFragmentFragment;
import com.welderel.magazine.util.ArticleService;
import com.welderel.magazine.util.MagazineService;
import com.welderel.search.ui.activity.SearchActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import timber.log.Timber;

public class MainActivity extends BaseActivity implements HomePageItemFragment.RvSlide, BottomNavigationBar.TabListener, HomePageItemFragment.OnSearchClickListener {
    private ArrayList<Fragment> fragments;
    private RadioGroup group;
    private FrameLayout frameLayout;
    HomePageItemFragment homePageItemFragment;
    private BottomNavigationBar bottomLayout;
    /**
     * Stays empty until getFirstBottomBarTab supplies the bar's tabs, and getSlide does nothing
     * before that.
     */
    private List<BottomBarTab> tab = new ArrayList<>();
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show it.
     */
    private long mExitTime;
    /**
     * Fragment manager used for every tab transaction.
     */
    private FragmentManager manager = getSupportFragmentManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_cbn);

        // Both services are started on every creation of this activity.
        Intent intent = new Intent(this, ArticleService.class);
        startService(intent);
        Intent intent1 = new Intent(this, MagazineService.class);
        startService(intent1);

        initView();

        // A type of "magazine_article" opens with mode 0 and any other type with mode 1. An id that
        // does not parse as an int is logged and no article is opened.
        Uri uri = getIntent().getData();
        if (uri != null) {
            String id = uri.getQueryParameter("id");
            String type = uri.getQueryParameter("type");
            Timber.i("hxq id:" + id + " type:" + type);
            try {
                if ("magazine_article".equals(type)) {
                    // Integer.parseInt also throws NumberFormatException for a null id, so a link
                    // without an id lands in the catch as well.
                    MagazineManager.getInstance().openArticle(getApplicationContext(), Integer.parseInt(id), 0);
                } else {
                    MagazineManager.getInstance().openArticle(getApplicationContext(), Integer.parseInt(id), 1);
                }
            } catch (NumberFormatException e) {
                Timber.w(e, "hxq invalid id:" + id);
            }

        }

        // The default instance uses the configuration set in CBNApplication.initRealm, so the
        // MagazineHistory table from schema version 5 is available.
        Realm realm = Realm.getDefaultInstance();
        MagazineHistory magazineHistory = realm.where(MagazineHistory.class).findFirst();
        if (magazineHistory != null) {
            Timber.i("hxq columns:" + magazineHistory.getColumns());
            // A stored, non-empty column list takes precedence. Otherwise the row's type picks the
            // article mode: 0 for type 0 and 1 for any other type. For example, a row with no
            // columns and type 2 opens article getId() in mode 1.
            if (magazineHistory.getColumns() != null && magazineHistory.getColumns().size() > 0) {
                Timber.i("hxq columns:" + magazineHistory.getColumns().get(0));
                MagazineManager.getInstance().openMagazineWithHistory(getApplicationContext(), magazineHistory.getColumns(), magazineHistory.getIndex());
            } else if (magazineHistory.getType() == 0) {
                MagazineManager.getInstance().openArticle(getApplicationContext(), magazineHistory.getId(), 0);
            } else {
                MagazineManager.getInstance().openArticle(getApplicationContext(), magazineHistory.getId(), 1);
            }
        }

    }

    private void initView() {
        group = (RadioGroup) findViewById(R.id.main_group);
        frameLayout = (FrameLayout) findViewById(R.id.main_container);
        bottomLayout = (BottomNavigationBar) findViewById(R.id.bottomLayout);
        initFragment();
    }

    /**
     * Only the home fragment is added now; the other two are added on first selection in
     * onSelected.
     */
    private void initFragment() {
        fragments = new ArrayList<>();
        tab = new ArrayList<>();
        homePageItemFragment = HomePageItemFragment.newInstance();
        fragments.add(homePageItemFragment);
        fragments.add(MagazineFragmentFragment.newInstance());
        fragments.add(PersonalFragment.newInstance());
        bottomLayout.setTabWidthSelectedScale(1.5f);
        bottomLayout.addTab(R.drawable.select_homepage_background_refresh_mipmap, "首页", -1);
        bottomLayout.addTab(R.drawable.select_magazine_background_mipmap, "订阅", -1);
        bottomLayout.addTab(R.drawable.select_personal_background_mipmap, "我", -1);
        // Tab order matches the fragments list, so tab position n shows fragments.get(n).
        manager.beginTransaction().add(R.id.main_container, fragments.get(0)).commit();
        bottomLayout.setOnTabListener(this);
        homePageItemFragment.setSlide(this);
        homePageItemFragment.setOnSearchClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //两次回退键时间大于2s
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // With the previous press at t=10000 ms, a press at 11500 comes 1500 ms later and
            // finishes the activity. A press at 12500 comes 2500 ms later, so it shows the toast
            // again and resets the start time.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                VdsAgent.showToast(Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT));

                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning true consumes the back key, so the default back handling never runs for
            // it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void getSlide() {
        String name = "首页";
        if (tab.size() > 0 && bottomLayout.getBackText(0).equals(name)) {
            bottomLayout.setBackDrawableAndText(0, R.drawable.select_homepage_background_mipmap, "刷新");
        }
    }

    @Override
    public void onSelected(BottomBarTab tab, int position) {
        // Each of the three positions is handled on its own: the selected fragment is added if
        // needed and shown, and every other one is hidden. Selecting 1, for example, hides 0,
        // shows 1 and hides 2.
        if (position == 0) {
            Fragment fragment = fragments.get(0);

            if (!fragment.isAdded()) {
                // commitAllowingStateLoss keeps these transactions from throwing when they run
                // after the activity state would normally have been saved.
                manager.beginTransaction().add(R.id.main_container, fragment).commitAllowingStateLoss();
            }
            manager.beginTransaction().show(fragment).commitAllowingStateLoss();
            // When the home tab reports itself selected and shows the "刷新" label, the home
            // fragment is asked to refresh itself.
            if (tab.isSelected()) {

                if (tab.getTextView().getText().equals("刷新")) {

                    homePageItemFragment.setAutomaticallyRefresh();
                }
            }

        } else {
            manager.beginTransaction().hide(fragments.get(0)).commitAllowingStateLoss();
        }

        if (position == 1) {

            Fragment fragment = fragments.get(1);
            if (!fragment.isAdded()) {
                manager.beginTransaction().add(R.id.main_container, fragment).commitAllowingStateLoss();
            }
            manager.beginTransaction().show(fragment).commitAllowingStateLoss();

        } else {
            manager.beginTransaction().hide(fragments.get(1)).commitAllowingStateLoss();
        }
        if (position == 2) {

            Fragment fragment = fragments.get(2);
            if (!fragment.isAdded()) {
                manager.beginTransaction().add(R.id.main_container, fragment).commitAllowingStateLoss();
            }
            manager.beginTransaction().show(fragment).commitAllowingStateLoss();

        } else {
            manager.beginTransaction().hide(fragments.get(2)).commitAllowingStateLoss();
        }
    }


    @Override
    public void getFirstBottomBarTab(List<BottomBarTab> tabs) {
        // Stores the bar's own tab list, replacing the empty list from initFragment; getSlide
        // needs it to be non-empty.
        this.tab = tabs;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不调用super，不保存页面状态
    }


    /**
     * Drawable转换成Bitmap
     *
     * @param drawable 要转换的drawable
     * @return 转换后的bitmap
     */
    public Bitmap drawableToBitmap(Drawable drawable) {

        // 取 drawable 的长宽

        int width = drawable.getIntrinsicWidth();

        // The drawable needs a positive intrinsic width and height, since drawables without one
        // report -1 and Bitmap.createBitmap rejects sizes below 1. Fully opaque drawables get
        // RGB_565 without alpha, and all others get ARGB_8888.
        int height = drawable.getIntrinsicHeight();

        // 取 drawable 的颜色格式

        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888

                : Bitmap.Config.RGB_565;

        // 建立对应 bitmap

        Bitmap bitmap = Bitmap.createBitmap(width, height, config);

        // 建立对应 bitmap 的画布

        Canvas canvas = new Canvas(bitmap);

        // Bounds cover the whole bitmap, so the drawable is drawn to exactly width by height.
        drawable.setBounds(0, 0, width, height);

        // 把 drawable 内容画到画布中

        drawable.draw(canvas);

        return bitmap;

    }


    // 自动刷新，带移动
    public void setAutomaticallyRefresh(final XRecyclerView recycler) {
        //首先滑到头部
        recycler.smoothScrollToPosition(0);
        // The events are sent from a background thread so it can sleep between them without
        // blocking the UI, while each event is dispatched on the UI thread through runOnUiThread.
        // All three share one downTime so the list treats them as a single gesture: down at y 0,
        // then a move to y 220, which drags the list down 220 pixels from the top, then up.
        new Thread() {
            public void run() {
                final long downTime = SystemClock.uptimeMillis();
                //down
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MotionEvent motionEvent = MotionEvent.obtain(downTime,
                                SystemClock.uptimeMillis(),
                                MotionEvent.ACTION_DOWN, 0, 0, 0);
                        recycler.dispatchTouchEvent(motionEvent);
                    }
                });

                // The sleeps only space out the posts, and the UI thread may run them later, so
                // the real gaps between events can exceed 20 ms.
                SystemClock.sleep(20);

                //          move
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MotionEvent motionEvent = MotionEvent.obtain(downTime,
                                SystemClock.uptimeMillis(),
                                MotionEvent.ACTION_MOVE, 0, 220, 0);
                        recycler.dispatchTouchEvent(motionEvent);
                    }
                });


                SystemClock.sleep(20);
                //          up
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MotionEvent motionEvent = MotionEvent.obtain(downTime,
                                SystemClock.uptimeMillis(),
                                MotionEvent.ACTION_UP, 0, -220, 0);

                        recycler.dispatchTouchEvent(motionEvent);
                    }
                });

            }
        }.start();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the launcher badge that the push handler in CBNApplication sets on each incoming
        // message.
        ShortcutBadger.removeCount(this);
        //禁用侧滑返回
        getSwipeBackLayout().setEnableGesture(false);
    }

    @Override
    public void searchClickListener() {
        // Runs when the home fragment reports a search tap.
        Intent intent = new Intent(this, SearchActivity.class);
        startActivity(intent);
    }
}
