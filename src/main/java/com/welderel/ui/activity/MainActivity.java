/*
 * Hosts the four main tabs in a ViewPager and routes launch intents to detail or ad screens.
 * obtainData reads the launch extras: it restores the tab after a theme restart, opens a read or
 * music detail by type and id, and opens an ad page when a webUrl was passed. It then builds the
 * pager and checks for an app update. onNewIntent restarts the activity and carries the current
 * page and MineFragment's data in the new intent so the fresh instance can restore them. Each
 * resume asks AdHelp for a main ad, which getAd shows in a reused dialog.
 */
package com.welderel.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welderel.R;
import com.welderel.app.App;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.db.SysDb;
import com.welderel.commot.help.AdHelp;
import com.welderel.commot.help.BDLocationHelp;
import com.welderel.commot.utils.NumberUtils;
import com.welderel.commot.utils.ToastUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.databinding.ActivityMainBinding;
import com.welderel.model.SysModel;
import com.welderel.model.callback.sys.CheckAppUpdateCallBack;
import com.welderel.model.impl.SysModelImpl;
import com.welderel.ui.activity.music.MusicDetailActivity;
import com.welderel.ui.activity.read.ReadDetailNewActivity;
import com.welderel.ui.adapter.FragmentAdapter;
import com.welderel.ui.dialog.AppUpdateDialog;
import com.welderel.ui.dialog.MainAdDialog;
import com.welderel.ui.fragment.HomeFragment;
import com.welderel.ui.fragment.MineFragment;
import com.welderel.ui.fragment.MusicFragment;
import com.welderel.ui.fragment.ReadFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends ToolbarBaseActivity<ActivityMainBinding> implements CheckAppUpdateCallBack, AdHelp.AdBitmapCallBack {

    /**
     * Tab icons in tab order. Index i matches child i of tabLL and page i of the pager (home,
     * music, read, mine).
     */
    private int[] tabRes = new int[]{R.mipmap.home_s, R.mipmap.ermai, R.mipmap.yuedu, R.mipmap.wode};
    private SysModel sysModel;
    //退出时的时间
    private long mExitTime = 0;
    private MineFragment mineFragment;

    public MineFragment getMineFragment() {
        return mineFragment;
    }

    private AppUpdateDialog appUpdateDialog;
    private MainAdDialog mainAdDialog;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != intent) {
            // isReset just restarts this activity with no animation and carries no extras over.
            if (intent.getBooleanExtra("isReset", false)) {
                finish();
                startActivity(MainActivity.class);
                overridePendingTransition(0, 0);
            } else {
                // A theme-change restart copies type and id, the current page and MineFragment's
                // four strings; obtainData and initViewPager of the new instance read them back.
                if (intent.hasExtra("isChangeNight")) {
                    Intent newIntent = new Intent(MainActivity.this, MainActivity.class);
                    newIntent.putExtra("isChangeNight", intent.getBooleanExtra("isChangeNight", false));
                    newIntent.putExtra("type", intent.getIntExtra("type", -1));
                    newIntent.putExtra("id", intent.getIntExtra("id", -1));
                    newIntent.putExtra("viewPagerPos", viewBinding.viewPager.getCurrentItem());
                    if (mineFragment != null) {
                        String excerpts = mineFragment.getExcerpts();
                        String favorites = mineFragment.getFavorites();
                        String follows = mineFragment.getFollows();
                        String votes = mineFragment.getVotes();
                        newIntent.putExtra("excerpts", excerpts);
                        newIntent.putExtra("favorites", favorites);
                        newIntent.putExtra("follows", follows);
                        newIntent.putExtra("votes", votes);
                    }
                    finish();
                    startActivity(newIntent);
                }
            }
        }
    }

    @Override
    protected ActivityMainBinding setContentLayout() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        baseBinding.baseTitleLayout.setVisibility(View.GONE);
        // Request codes 3 and 4 come back to authorizationSuccess, and only 4 (location) is
        // handled there.
        requestPermissions(3, externals);
        requestPermissions(4, locations);
        sysModel = new SysModelImpl();

    }

    @Override
    protected void obtainData() {
        if (getIntent().getBooleanExtra("isChangeNight", false)) {
            // After a theme restart the saved page is used, defaulting to 3 (the mine tab). It is
            // also written as tabIndex because initViewPager, which may run later, picks its page
            // from tabIndex.
            int viewPagerPos = getIntent().getIntExtra("viewPagerPos", 3);
            viewBinding.viewPager.setCurrentItem(viewPagerPos, false);
            getIntent().putExtra("tabIndex", viewPagerPos);
            setSelectTab(viewPagerPos);
        } else {
            setSelectTab(getIntent().getIntExtra("tabIndex", 0));
        }
        if (getIntent().hasExtra("type")) {
            int type = getIntent().getIntExtra("type", -1);
            // Type 1 opens a read detail and type 2 a music detail, each only for a positive id;
            // other types do nothing.
            switch (type) {
                case 1:
                    int id = getIntent().getIntExtra("id", -1);
                    if (id > 0) {
                        ReadDetailNewActivity.startThis(getContext(), id);
                    }
                    break;
                case 2:
                    id = getIntent().getIntExtra("id", -1);
                    if (id > 0) {
                        Intent intent = new Intent(getContext(), MusicDetailActivity.class);
                        intent.putExtra("id", id);
                        getContext().startActivity(intent);
                    }
                    break;
            }
            // Removing the extra keeps a later pass over this same intent from opening the detail
            // again.
            getIntent().removeExtra("type");
        }
        if (getIntent().hasExtra("webUrl")) {
            String webUrl = getIntent().getStringExtra("webUrl");
            if (!TextUtils.isEmpty(webUrl)) {
                // Element 0 of the saved splash ad is its cover, reused as the share image of the
                // ad page.
                String[] adValues = SysDb.getInstance().readSplashAd();
                String cover = adValues[0];
                AdActivity.startThis(getContext(), cover, webUrl);
            }
            getIntent().removeExtra("webUrl");
            // When an ad page was opened, building the tabs is put off by 1000 ms; otherwise it
            // happens at once.
            viewBinding.getRoot().postDelayed(this::initViewPager, 1000);
        } else {
            initViewPager();
        }
        // The result arrives through onUpdateApp.
        sysModel.checkAppUpdate(false, this);
    }

    @Override
    protected void initEvent() {
        BDLocationHelp.getInstance(App.getContext()).setOnBDCallBack(() -> {
        });
        int tabsCount = viewBinding.tabLL.getChildCount();
        for (int i = 0; i < tabsCount; i ++) {
            View tabView = viewBinding.tabLL.getChildAt(i);
            // Each tab's index is stored as its tag so the shared listener can tell which tab was
            // tapped.
            tabView.setTag(i);
            tabView.setOnClickListener(v -> {
                int index = NumberUtils.toInt(v.getTag());
                viewBinding.viewPager.setCurrentItem(index, false);
                setSelectTab(index);
            });
        }
    }

    private void initViewPager() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new HomeFragment());
        fragmentList.add(new MusicFragment());
        fragmentList.add(new ReadFragment());
        // mineFragment is kept in a field because onNewIntent reads its data before a theme
        // restart. The four strings are null on a normal start.
        mineFragment = new MineFragment();
        String excerpts = getIntent().getStringExtra("excerpts");
        String favorites = getIntent().getStringExtra("favorites");
        String follows = getIntent().getStringExtra("follows");
        String votes = getIntent().getStringExtra("votes");
        mineFragment.setInitData(favorites, follows, excerpts, votes);
        fragmentList.add(mineFragment);

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewBinding.viewPager.setAdapter(adapter);
        // With four pages, a limit of 4 keeps all of them alive.
        viewBinding.viewPager.setOffscreenPageLimit(4);
        // Opens on tabIndex, which is 0 unless the intent carries one or obtainData stored the
        // restored page.
        viewBinding.viewPager.setCurrentItem(getIntent().getIntExtra("tabIndex", 0), false);
    }

    @Override
    protected void authorizationSuccess(int type) {
        super.authorizationSuccess(type);
        switch (type) {
            //地理位置
            case 4:
                BDLocationHelp.getInstance(App.getContext()).doLocation();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdHelp.getInstance().getMainAd(this);
    }

    @Override
    public void night() {
        super.night();
        // The unselected colour comes from a theme resource, so the tab tints are reapplied after
        // the switch.
        setSelectTab(viewBinding.viewPager.getCurrentItem());
    }

    //切换tab
    public void setSelectTab(int index) {
        Log.i("setSelectTab", "index: " + index);
        int tabsCount = viewBinding.tabLL.getChildCount();
        for (int i = 0; i < tabsCount; i ++) {
            // Each tab must be a LinearLayout with its icon at child 0 and its label at child 1.
            // tabLL may have no more children than tabRes has icons.
            LinearLayout tabView = (LinearLayout) viewBinding.tabLL.getChildAt(i);
            TextView textView = (TextView) tabView.getChildAt(1);
            ImageView imageView = (ImageView) tabView.getChildAt(0);
            // The selected tab is tinted opaque 0xFF0091FF, and the others use color_txt_title.
            int tab = i == index ? 0xFF0091FF : getResources().getColor(R.color.color_txt_title);
            imageView.setBackground(UIUtil.tintDrawable(tabRes[i], tab));
            textView.setSelected(i == index);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long time = System.currentTimeMillis();
            // Two back presses within 2000 ms exit the app. A press at 10000 ms shows the hint and
            // stores 10000. A press at 11500 (gap 1500) clears all activities and kills the
            // process, while one at 12500 (gap 2500) shows the hint again and restarts the window.
            // The press is consumed either way.
            if (time - mExitTime > 2000L) {
                ToastUtils.show("再按一次退出APP");
                mExitTime = time;
            } else {
                App.removeAllActivity();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onUpdateApp(boolean isShow, boolean isForce, String serverVersionName, String apkPath) {
        if (isShow) {
            // The dialog is built once and reused for later update results.
            if (null == appUpdateDialog) {
                appUpdateDialog = new AppUpdateDialog(getContext());
            }
            appUpdateDialog.setAppBean(isForce, serverVersionName, apkPath).show();
        }

    }

    @Override
    public boolean getAd(int adId, Drawable drawable, String cover, String clickUrl, String shareUrl, String name, int countdown) {
        // Returns true only when the dialog was newly shown. It returns false while finishing,
        // when not resumed, or when the dialog is already showing; in that last case the showing
        // dialog still gets the new drawable and click target.
        boolean isShow = !isFinishing() && isResume;
        if (isShow) {
            if (null == mainAdDialog) {
                mainAdDialog = new MainAdDialog(getContext());
            }
            // Tapping the ad opens AdActivity with the ad's cover and click address.
            mainAdDialog.setDrawable(drawable, countdown, view -> AdActivity.startThis(getContext(), cover, clickUrl));
            if (mainAdDialog.isShowing()) {
                isShow = false;
            } else {
                mainAdDialog.show();
            }
        }
        return isShow;
    }
}
