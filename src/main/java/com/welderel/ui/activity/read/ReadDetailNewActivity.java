/*
 * Hosts a swipeable article reader in which each page is a ReadDetailNewFragment, while the
 * activity owns the toolbar listen button, the text-selection menu and the audio playback around
 * those pages. When the device is online and the intent carries no bean with content, obtainData
 * asks HomeModel for the article directory, and getArticleDirectory builds one page per entry.
 * Otherwise a single page is shown for the given id. curId tracks the visible article, so calls to
 * setTTSVis and setTTS only take effect for the page whose id matches. Playback changes arrive
 * from MusicPlayHelp, the bound MusicService, broadcasts and EventBus strings, and each of these
 * redraws the button through setPlayState.
 */
package com.welderel.ui.activity.read;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.welderel.R;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.bean.ArticlesBean;
import com.welderel.commot.help.MusicPlayHelp;
import com.welderel.commot.utils.AndroidBug5497Workaround;
import com.welderel.commot.utils.CollectionUtils;
import com.welderel.commot.utils.EventBusUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.commot.utils.net.NetworkUtils;
import com.welderel.databinding.ActivityReadDetailNewBinding;
import com.welderel.model.HomeModel;
import com.welderel.model.callback.home.ArticleDirectoryCallBack;
import com.welderel.model.impl.HomeModelImpl;
import com.welderel.ui.adapter.FragmentAdapter;
import com.welderel.ui.adapter.OnPageChangeAdapter;
import com.welderel.ui.fragment.read.ReadDetailNewFragment;
import com.welderel.ui.service.MusicService;
import com.welderel.ui.service.PlayingMusicService;
import com.stx.xhb.xbanner.OnDoubleClickListener;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.content.res.SkinCompatResources;

public class ReadDetailNewActivity extends ToolbarBaseActivity<ActivityReadDetailNewBinding> implements MenuItem.OnMenuItemClickListener, ArticleDirectoryCallBack {
    /**
     * Replaced in initView by the intent's "id" extra, which falls back to 0 when the extra is
     * absent.
     */
    private int id = 24506;
    private List<Fragment> fragments;
    /**
     * Static, so the launch debounce in startThis applies across every caller and instance.
     */
    private static long startThisTime;
    private ActionMode mActionMode;
    /**
     * Chooses the button tint: the article_title colour when true, white when false.
     */
    private boolean lastOverImg = false;
    /**
     * Built in step with fragments, so index i of this list describes the page at pager index i.
     * It stays null when only one page is shown.
     */
    private List<ArticlesBean> articleDirList;
    private int curId;
    private HomeModel homeModel;

    public static void startThis(Context context, int id) {
        startThis(context, id, null);
    }

    public static void startThis(Context context, int id, ArticlesBean bean) {
        startThis(context, id, bean, -1);
    }

    /**
     * A launch is accepted only if more than 600 ms have passed since the last accepted one. For
     * example, calls at 1000 and 1400 ms start the screen once, and a call at 1700 ms starts it
     * again because 700 is greater than 600. NEW_TASK lets a non-activity context start it.
     */
    public static void startThis(Context context, int id, ArticlesBean bean, int mode) {
        long now = System.currentTimeMillis();//防止无限快点弹出，加个时间差
        if (now - startThisTime > 600) {
            startThisTime = now;
            Intent intent = new Intent(context, ReadDetailNewActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("mode", mode);
            if (bean != null) {
                intent.putExtra("bean", bean);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Without a directory this only records the id. With one, and only when the id changes, it
     * jumps the pager without animation to the first entry with that id. If no entry matches,
     * curId still changes but the page stays.
     */
    public void setCurId(int id) {
        if (CollectionUtils.isEmpty(articleDirList)) {
            this.curId = id;
            return;
        }
        if (this.curId != id) {
            this.curId = id;
            int len = articleDirList.size();
            for (int i = 0; i < len; i++) {
                if (articleDirList.get(i).id == id) {
                    viewBinding.viewPager.setCurrentItem(i, false);
                    return;
                }
            }
        }
    }

    @Override
    protected ActivityReadDetailNewBinding setContentLayout() {
        return ActivityReadDetailNewBinding.inflate(getLayoutInflater());
    }

    /**
     * Set asynchronously by MyConnection once the service binds, so it is null until then and
     * callers check it.
     */
    public com.welderel.ui.service.MusicService.MyBinder musicControl;
    private ReadDetailNewActivity.MyReceiver myReceiver;
    private Intent musicPlayIntent;
    private MyConnection conn;

    @Override
    protected void initView() {
        EventBusUtils.register(this);
        AndroidBug5497Workaround.assistActivity(this);
        setDarkStatusIcon(false);
        id = getIntent().getIntExtra("id", 0);
        //移除内容区域的BELOW规则
        ((RelativeLayout.LayoutParams) baseBinding.baseContentRl.getLayoutParams()).removeRule(RelativeLayout.BELOW);
        baseBinding.baseContentRl.setLayoutParams(baseBinding.baseContentRl.getLayoutParams());


        homeModel = new HomeModelImpl();
        myReceiver = new MyReceiver(new android.os.Handler());
        IntentFilter filter = new IntentFilter();
        filter.addAction(MusicService.MAIN_UPDATE_UI);
        // The receiver is registered on the application context, so onDestroy unregisters it from
        // that same context.
        getApplicationContext().registerReceiver(myReceiver, filter);
        musicPlayIntent = new Intent(ReadDetailNewActivity.this, MusicService.class);
        musicPlayIntent.putExtra("position", 0);
        conn = new MyConnection();
        // BIND_AUTO_CREATE starts MusicService if needed. The binder arrives later in
        // onServiceConnected.
        bindService(musicPlayIntent, conn, Context.BIND_AUTO_CREATE);

        baseBinding.baseTitle.setText("");
        int color = SkinCompatResources.getColor(getContext(), R.color.article_bg);
        baseBinding.getRoot().setBackgroundColor(color);
    }

    @Override
    protected void obtainData() {
        ArticlesBean bean = (ArticlesBean) getIntent().getSerializableExtra("bean");
        // A passed bean with non-empty content is treated as already loaded, and no network fetch
        // is made for it.
        boolean isLocal = bean != null && !TextUtils.isEmpty(bean.content);
        if (NetworkUtils.isNetWorkAvailable(this) && !isLocal) {
            // The result arrives asynchronously in getArticleDirectory.
            homeModel.themeSubjectArticle(id, -1, this);
        } else {
            if (bean != null) {
                // Forcing is_jurisdiction lets the single page open without any permission check.
                bean.is_jurisdiction = true;
            }
            //无网络或已有本地内容时，不管有无权限直接打开
            fragments = new ArrayList<>();
            fragments.add(ReadDetailNewFragment.getInstance(id, bean));
            FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
            viewBinding.viewPager.setAdapter(adapter);
            setCurId(id);
        }
    }

    @Override
    protected void initEvent() {
        // Any current service playback is stopped first. With no audio URL stored in the button's
        // tag, the current page reads aloud through tts(). Otherwise the media player is toggled.
        OnDoubleClickListener listener = new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //结束当前播放
                if (musicControl != null) {
                    musicControl.stop();
                }
                PlayingMusicService.setStop();
                baseBinding.rlBf.setSelected(false);

                if (baseBinding.tRightIv.getTag() == null) {
                    //没有音频地址，使用本地朗读
                    if (!CollectionUtils.isEmpty(fragments)) {
                        ReadDetailNewFragment baseFragment = (ReadDetailNewFragment) fragments.get(viewBinding.viewPager.getCurrentItem());
                        baseFragment.tts();
                    }
                } else {
                    MusicPlayHelp.getInstance().changePlayState();
                    setPlayState();
                }
            }
        };
        baseBinding.tRightIv.setOnClickListener(listener);
        // Updates curId directly rather than through setCurId, so swiping never triggers another
        // pager jump. This is only done when a directory exists, since only then do positions map
        // to articleDirList.
        viewBinding.viewPager.setOnPageChangeListener(new OnPageChangeAdapter() {
            @Override
            public void onPageSelected(int position) {
                if (!CollectionUtils.isEmpty(articleDirList)) {
                    ArticlesBean bean = articleDirList.get(position);
                    curId = bean.id;
                }
            }
        });
    }

    /**
     * Calls from pages that are not current are ignored, so background pages cannot change the
     * toolbar button.
     */
    public void setTTSVis(int id, boolean vis) {
        if (curId == id) {
            baseBinding.tRightIv.setVisibility(vis ? View.VISIBLE : View.GONE);
            if (vis) {
                Drawable drawable = UIUtil.tintDrawable(R.mipmap.erji
                        , lastOverImg ? SkinCompatResources.getColor(getContext(), R.color.article_title) :
                                SkinCompatResources.getColor(getContext(), R.color.colorWhite));
                baseBinding.tRightIv.setImageDrawable(drawable);
            }
        }
    }

    /**
     * Storing the URL in the tag switches the button's click handling from text-to-speech to
     * media-player playback.
     */
    public void setTTS(int id, String url) {
        if (curId == id) {
            //保存音频地址并准备播放
            baseBinding.tRightIv.setTag(url);
            MusicPlayHelp.getInstance().initMediaPlayer(url);
            setPlayState();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The current page may veto a touch. When it returns false, the event is reported
        // unhandled and is not dispatched further.
        if (!CollectionUtils.isEmpty(fragments) && !((ReadDetailNewFragment) fragments.get(viewBinding.viewPager.getCurrentItem())).dispatchTouchEvent(ev)) {
            return false;
        }

        return super.dispatchTouchEvent(ev);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so that share flows started from this screen get their
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        // Replaces the system selection menu with three custom items, each routed to
        // onMenuItemClick. The mode is kept so the page can act on it.
        mActionMode = mode;
        Menu menu = mode.getMenu();
        menu.clear();
        menu.add("摘录").setOnMenuItemClickListener(this);
        menu.add("写感想").setOnMenuItemClickListener(this);
        menu.add("分享").setOnMenuItemClickListener(this);
        super.onActionModeStarted(mode);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (!CollectionUtils.isEmpty(fragments)) {
            ((ReadDetailNewFragment) fragments.get(viewBinding.viewPager.getCurrentItem())).onMenuItemClick(item, mActionMode);
        }
        // Always consumes the click, so no other handling of these items runs.
        return true;
    }

    /**
     * 切换图标颜色并刷新播放图标
     */
    public void setLastOverImg(boolean lastOverImg) {
        this.lastOverImg = lastOverImg;
        setPlayState();
    }

    private class MyConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            musicControl = (MusicService.MyBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    //自定义广播接收器
    public class MyReceiver extends BroadcastReceiver {
        /**
         * Created in initView on the main thread, so the posted work runs on the main thread.
         */
        private final Handler handler;

        public MyReceiver(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    int buttonCode = intent.getIntExtra(MusicService.KEY_MAIN_ACTIVITY_UI_BTN, -1);
                    intent.getIntExtra(MusicService.KEY_MAIN_ACTIVITY_UI_TEXT, -1);
                    // Only the VAL_UPDATE_UI_PLAY code pauses the player, but every broadcast
                    // refreshes the icon.
                    if (buttonCode == MusicService.VAL_UPDATE_UI_PLAY) {
                        //暂停播放
                        MusicPlayHelp.getInstance().pause();
                    }

                    setPlayState();
                }
            });

        }
    }

    public void setPlayState() {
        // Guards against being called before the views are bound.
        if (baseBinding == null) {
            return;
        }
        // The icon is only redrawn while the button is visible. erji2 is used while playing and
        // erji otherwise, tinted by lastOverImg.
        if (baseBinding.tRightIv.getVisibility() == View.VISIBLE) {
            boolean isPlaying = MusicPlayHelp.getInstance().isPlaying();

            Drawable drawable = UIUtil.tintDrawable(isPlaying ? R.mipmap.erji2 : R.mipmap.erji
                    , lastOverImg ? SkinCompatResources.getColor(getContext(), R.color.article_title) :
                            SkinCompatResources.getColor(getContext(), R.color.colorWhite));
            baseBinding.tRightIv.setImageDrawable(drawable);
        }
    }

    @Override
    public void getArticleDirectory(List<ArticlesBean> bean, int columnId) {
        // The callback can arrive after the screen is closing, and building pages then is skipped.
        if (isFinishing()) {
            //页面已关闭，无需理会
            return;
        }
        // An empty directory falls back to one page for the opened id, with articleDirList left
        // null.
        if (CollectionUtils.isEmpty(bean)) {
            fragments = new ArrayList<>();
            fragments.add(ReadDetailNewFragment.getInstance(id, null));
        } else {
            articleDirList = new ArrayList<>();
            fragments = new ArrayList<>();
            int size = bean.size();
            for (int i = 0; i < size; i++) {
                ArticlesBean articlesBean = bean.get(i);
                int id = articlesBean.id;
                // Entries with id 0 are skipped in both lists so that indices stay aligned. For
                // ids [5, 0, 9], two pages are built and pager index 1 shows article 9. Each page
                // receives the full unfiltered list.
                if (id != 0) {
                    ReadDetailNewFragment fragment = ReadDetailNewFragment.getInstance(id, null);
                    fragment.setArticleDirectory(bean, columnId);
                    fragments.add(fragment);
                    articleDirList.add(articlesBean);
                }
            }
        }
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewBinding.viewPager.setAdapter(adapter);
        // Moves the pager to the article that was opened, using the lookup in setCurId.
        setCurId(id);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Audio pauses whenever the screen leaves the foreground, and the icon is updated to
        // match.
        MusicPlayHelp.getInstance().pause();
        setPlayState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the visible page on return, for example after a purchase made on another screen.
        if (!CollectionUtils.isEmpty(fragments)) {
            ((ReadDetailNewFragment) fragments.get(viewBinding.viewPager.getCurrentItem())).refreshData();
        }
        setPlayState();
    }

    @Override
    protected void onDestroy() {
        // Tears down in turn: stops the player, unregisters from EventBus and the receiver,
        // unbinds, then stops MusicService.
        MusicPlayHelp.getInstance().stop();
        EventBusUtils.unregister(this);
        //解绑定
        getApplicationContext().unregisterReceiver(myReceiver);
        unbindService(conn);
        stopService(musicPlayIntent);
        conn = null;

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void strings(String s) {
        // "change" toggles playback and "paysuccess" reloads the visible page. Any other string is
        // ignored.
        switch (s) {
            case "change":
                MusicPlayHelp.getInstance().changePlayState();
                setPlayState();
                break;
            case "paysuccess":
                if (!CollectionUtils.isEmpty(fragments)) {
                    ((ReadDetailNewFragment) fragments.get(viewBinding.viewPager.getCurrentItem())).refreshData();
                }
                break;
        }
    }
}
