/*
 * A base activity that places each subclass's view binding inside a shared frame with a title bar
 * and back button, a night-mode overlay, and a bottom mini-player bar for MusicService.
 * setContentView builds the frame, takes the subclass binding from setContentLayout, then
 * subscribes to EventBus, binds the service, registers a player-update receiver and starts a
 * one-second timer that stops playback once the free preview length is passed. The selected state
 * of the play button rlBf is set from string events, service broadcasts, the timer and the click
 * handlers. Shared player state lives in the Const fields and the ProjectInfo singleton, and App
 * tracks the current activity for casts made in the click and timer code. The class also provides
 * loading dialogs, a full-screen image viewer and a seconds-to-clock formatter.
 */
package com.welderel.base.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;

import com.welderel.app.App;
import com.welderel.app.Const;
import com.welderel.commot.bean.event.StopPlay;
import com.welderel.commot.help.MusicPlayHelp;
import com.welderel.commot.utils.EventBusUtils;
import com.welderel.commot.utils.SPUtils;
import com.welderel.commot.utils.StatusBarUtils;
import com.welderel.commot.utils.ToastUtils;
import com.welderel.constant.ProjectInfo;
import com.welderel.databinding.ActivityBaseBinding;
import com.welderel.ui.activity.music.MusicDetailActivity;
import com.welderel.ui.activity.music.MusicPlayingActivity;
import com.welderel.ui.activity.read.ReadDetailNewActivity;
import com.welderel.ui.dialog.ChangeNightDialog;
import com.welderel.ui.dialog.LoadingDialog;
import com.welderel.ui.service.HomeWatcherReceiver;
import com.welderel.ui.service.MusicService;
import com.welderel.widget.imagewatcher.ImageWatcher;
import com.welderel.widget.imagewatcher.ImageWatcherHelper;
import com.welderel.widget.imagewatcher.helper.DecorationLayout;
import com.welderel.widget.imagewatcher.helper.DotIndexProvider;
import com.welderel.widget.imagewatcher.helper.GlideSimpleLoader;
import com.welderel.widget.imagewatcher.helper.LoadingUIProvider;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class ToolbarBaseActivity<T extends ViewBinding> extends PermissionsActivity {

    /**
     * Subclasses return their inflated binding here; setContentView calls it once and adds its
     * root into baseContentRl.
     */
    protected abstract T setContentLayout();

    /**
     * Holds the runtime subclass's simple name, not this base class's name.
     */
    public final String TAG = getClass().getSimpleName();
    public T viewBinding;
    public ActivityBaseBinding baseBinding;
    private LoadingDialog progressDialog;
    private ChangeNightDialog changeNightDialog;
    /**
     * Fetched lazily on the first hideKeyboard call and reused afterwards.
     */
    InputMethodManager inputManager;
    private ImageWatcherHelper iwHelper;
    private DecorationLayout layDecoration;
    /**
     * A new receiver is created on every onResume and unregistered in onPause, so it only listens
     * while the screen is in front.
     */
    private HomeWatcherReceiver mHomeKeyReceiver = null;

    /**
     * Hides the keyboard only when the window's soft input mode is not SOFT_INPUT_STATE_HIDDEN and
     * a view has focus; HIDE_NOT_ALWAYS leaves a keyboard the user opened explicitly on screen.
     */
    public void hideKeyboard() {
        if (inputManager == null)
            inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * The layoutResID argument is not read; the content comes from setContentLayout. baseBinding
     * must be inflated first because night, EventMusic and setStatusBarPadding all use its views.
     */
    @Override
    public void setContentView(int layoutResID) {
        baseBinding = ActivityBaseBinding.inflate(getLayoutInflater());
        super.setContentView(baseBinding.getRoot());
        App.addActivity(this);
        viewBinding = setContentLayout();
        baseBinding.baseContentRl.addView(viewBinding.getRoot());
        baseBinding.baseBack.setOnClickListener(view -> finish());
        setStatusBarPadding(baseBinding.baseTitleLayout);
        night();
        EventMusic();

    }

    /**
     * The posted "changenight" string also reaches strings() in every registered activity, where
     * no case matches, so it is ignored there. The overlay is shown only when the "nightSwitch"
     * preference is true, and the two reading and music detail screens are skipped by their class
     * names.
     */
    public void night() {
        EventBusUtils.postEvent("changenight");
        String simpleName = getClass().getSimpleName();
        if (!"ReadDetailNewActivity".equals(simpleName) && !"MusicDetailActivity".equals(simpleName)) {
            final boolean isNight = SPUtils.getBoolean(getContext(), "nightSwitch", false);
            baseBinding.nightView.setVisibility(!isNight ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 状态栏 设置固定高度
     */
    protected void setStatusBar(View linear_bar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            linear_bar.setVisibility(View.VISIBLE);
            //获取状态栏高度
            final int statusBarHeight = StatusBarUtils.getStatusHeight(getContext());

            // The height is set inside post so the layout params are read after the view has been
            // attached, when getLayoutParams is set.
            linear_bar.post(() -> {
                ViewGroup.LayoutParams layoutParams = linear_bar.getLayoutParams();
                layoutParams.height = statusBarHeight;
                linear_bar.setLayoutParams(layoutParams);
            });
        }
    }

    /**
     * 状态栏 设置Y轴填充
     */
    protected void setStatusBarPadding(View linear_bar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Top padding equal to the status bar height keeps the title bar content below a
            // translucent status bar.
            linear_bar.setPadding(0, StatusBarUtils.getStatusHeight(getContext()), 0, 0);
        }
    }


    /**
     * One dialog is created lazily and reused; if it is already visible it is dismissed and shown
     * again, so new text and cancel flags apply to a fresh show.
     */
    public void showProgress(String message, boolean cancleOutside, boolean backCancelAble) {


        if (progressDialog == null) {
            progressDialog = new LoadingDialog(getContext());

        }

        progressDialog.setText(message);
        progressDialog.setCanceledOnTouchOutside(cancleOutside);
        progressDialog.setCancelable(backCancelAble);
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog.show();
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void startActivity(Class clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * Same reuse pattern as showProgress, but for the separate night-switch dialog.
     */
    public void showChangeNightProgress(String message, boolean cancleOutside, boolean backCancelAble) {


        if (changeNightDialog == null) {
            changeNightDialog = new ChangeNightDialog(getContext());

        }

        changeNightDialog.setText(message);
        changeNightDialog.setCanceledOnTouchOutside(cancleOutside);
        changeNightDialog.setCancelable(backCancelAble);
        if (changeNightDialog.isShowing()) {
            changeNightDialog.dismiss();
        }
        changeNightDialog.show();
    }

    public void dismissChangeNightProgress() {
        if (changeNightDialog != null && changeNightDialog.isShowing()) {
            changeNightDialog.dismiss();
        }
    }




    /**
     * A null list returns at once. The position is clamped to the list bounds, so for three images
     * a position of 5 becomes 2 and -1 becomes 0.
     */
    public void showPhoto(int position, List<Uri> list) {
        if (list == null) {
            return;
        }
        if (position < 0) {
            position = 0;
        } else if (position >= list.size()) {
            position = list.size() - 1;
        }
        // The viewer and its decoration layer are built once, on first use, then reused for later
        // calls.
        if (layDecoration == null || iwHelper == null) {
            initImageWatcher();
        }
        iwHelper.show(position, list);

        // Padding is aligned after show so the decoration layer matches the system window insets.
        fitsSystemWindow();
    }

    /**
     * Builds the viewer with a zero translucent-status offset and Glide loading. The long-press
     * listener does nothing, and the state listener only logs clicks. layDecoration is both the
     * overlay view and a page listener, and attachImageWatcher links it back to the helper.
     */
    private void initImageWatcher() {
        layDecoration = new DecorationLayout(this);
        iwHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader()) // 一般来讲， ImageWatcher 需要占据全屏的位置
                .setTranslucentStatus(0)
                // 如果是透明状态栏，你需要给ImageWatcher标记 一个偏移值，以修正点击ImageView查看的启动动画的Y轴起点的不正确
                .setOnPictureLongPressListener((v, uri, pos) -> {
                    //TODO 长按保存图片

                })
                .setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
                    @Override
                    public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int state) {
                        switch (state) {
                            case ImageWatcher.STATE_CLICKED://点击
                                Log.d("查看大图", "点击了图片" + " [" + position + "]" + uri);
                                break;
                        }
                    }

                    @Override
                    public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clickView, int position, Uri uri, float animatedValue, int state) {

                    }
                })
                .setOtherView(layDecoration)
                .addOnPageChangeListener(layDecoration) // 监听页面切换
                .setIndexProvider(new DotIndexProvider()) // 自定义图片页码指示器
                .setLoadingUIProvider(new LoadingUIProvider());
        layDecoration.attachImageWatcher(iwHelper); // 关联使用
    }

    /**
     * If the first child of android.R.id.content fits system windows, its padding is copied onto
     * the decoration layer so the overlay lines up with the content; otherwise an insets pass is
     * requested for the layer.
     */
    private void fitsSystemWindow() {
        final View outsideView = layDecoration;
        View content = findViewById(android.R.id.content);
        boolean fitSystem = false;
        if (content instanceof ViewGroup) {
            View child = ((ViewGroup) content).getChildAt(0);
            // 内容根布局自行适配系统窗口时，沿用其内边距
            if (child != null && ViewCompat.getFitsSystemWindows(child)) {
                fitSystem = true;
                outsideView.setPadding(child.getPaddingLeft(),
                        child.getPaddingTop(),
                        child.getPaddingRight(),
                        child.getPaddingBottom());
            }
        }
        if (!fitSystem) {
            ViewCompat.requestApplyInsets(outsideView);
        }
    }


    /**
     * ACTION_CLOSE_SYSTEM_DIALOGS is the broadcast the system sends when Home or Recents is
     * pressed, which is what HomeWatcherReceiver listens for.
     */
    private void registerHomeKeyReceiver(Context context) {
        mHomeKeyReceiver = new HomeWatcherReceiver();
        final IntentFilter homeFilter = new IntentFilter(
                Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.registerReceiver(mHomeKeyReceiver, homeFilter);
    }

    private void unregisterHomeKeyReceiver(Context context) {
        if (null != mHomeKeyReceiver) {
            context.unregisterReceiver(mHomeKeyReceiver);
        }
    }


    /**
     * Formats seconds as mm:ss below an hour and hh:mm:ss from an hour up, padding each part below
     * 10 with a zero. For example 7 gives "00:07", 75 gives minute 1 and second1 15, so "01:15",
     * and 3725 gives hour 1, minute 2 and second1 5, so "01:02:05".
     */
    public static String getTime(int second) {
        if (second < 10) {
            return "00:0" + second;
        }
        if (second < 60) {
            return "00:" + second;
        } else if (second < 3600) {
            int minute = second / 60;
            int second1 = second - minute * 60;
            if (minute < 10) {
                if (second1 < 10) {
                    return "0" + minute + ":0" + second1;
                }
                return "0" + minute + ":" + second1;
            }
            if (second1 < 10) {
                return minute + ":0" + second1;
            }

            return minute + ":" + second1;
        } else {
            int hour = second / 3600;
            int minute = (second - hour * 3600) / 60;
            int second1 = (second - hour * 3600 - minute * 60);

            if (hour < 10) {
                if (minute < 10) {
                    if (second1 < 10) {
                        return "0" + hour + ":0" + minute + ":0" + second1;
                    }
                    return "0" + hour + ":0" + minute + ":" + second1;

                }
                if (second1 < 10) {
                    return "0" + hour + ":" + minute + ":0" + second1;
                }
                return "0" + hour + ":" + minute + ":" + second1;
            }

            if (minute < 10) {
                if (second1 < 10) {
                    return hour + ":0" + minute + ":0" + second1;
                }
                return hour + ":0" + minute + ":" + second1;
            }

            if (second1 < 10) {
                return hour + ":" + minute + ":0" + second1;
            }

            return hour + ":" + minute + ":" + second1;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recording the current activity here lets the click handlers and timer cast
        // App.getCurActivity() to this screen's class.
        App.setCurActivity(this);
        registerHomeKeyReceiver(this);
        checkMusic();
    }

    /**
     * The mini-player bar is hidden on MusicPlayingActivity itself and whenever Const.Music is 0.
     * The play button is only set to selected here while the player is playing; when paused, its
     * earlier state is left for events and broadcasts to change.
     */
    public void checkMusic() {
        String simpleName = getClass().getSimpleName();
        if ("MusicPlayingActivity".equals(simpleName)) {
            baseBinding.rlBofang.setVisibility(View.GONE);
        } else {
            if (Const.Music == 0) {
                baseBinding.rlBofang.setVisibility(View.GONE);
            } else {
                baseBinding.rlBofang.setVisibility(View.VISIBLE);

            }
        }
        if (MusicService.mlastPlayer != null && MusicService.mlastPlayer.isPlaying()) {
            baseBinding.rlBf.setSelected(MusicService.mlastPlayer.isPlaying());
        }
        baseBinding.tvText.setText(ProjectInfo.getInstance().getAudio_title());

    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterHomeKeyReceiver(this);
    }

    @Override
    protected void onDestroy() {
        // The receiver was registered on the application context, so it has to be unregistered on
        // that same context.
        super.onDestroy();
        App.removeActivity(this);
        // These pair with the register calls in EventMusic().
        EventBusUtils.unregister(this);
        getApplicationContext().unregisterReceiver(myReceiver);
    }

    /**
     * Receives plain String events on the main thread. "cancel" resets Const.Music and hides the
     * bar, while "play", "pause" and "shiting" set the button state. The timer posts "shiting"
     * when a preview ends, which clears the button in every registered screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void strings(String string) {
        switch (string) {
            case "cancel":
                Const.Music = 0;
                baseBinding.rlBofang.setVisibility(View.GONE);

                break;
            case "play":

                baseBinding.rlBf.setSelected(true);
                break;
            case "pause":
                baseBinding.rlBf.setSelected(false);
                break;
            case "shiting":
                baseBinding.rlBf.setSelected(false);
                break;

        }
    }

    /**
     * Created only when null, so bindService runs once per activity instance.
     */
    public ToolbarBaseActivity.MyConnection conn;//音乐服务
    /**
     * Stays null until onServiceConnected, so the click handlers and the timer check it before
     * use.
     */
    public MusicService.MyBinder musicControl;
    private Timer timer;
    Intent musicServiceIntent;
    public ToolbarBaseActivity.MyReceiver myReceiver;//接收器
    int play = 1;

    private void EventMusic() {
        EventBusUtils.register(this);

        timer = new Timer();
        musicServiceIntent = new Intent(this, MusicService.class);
        // The service always receives position 0 from this base class.
        musicServiceIntent.putExtra("position", 0);
        if (conn == null) {
            conn = new ToolbarBaseActivity.MyConnection();
            bindService(musicServiceIntent, conn, Context.BIND_AUTO_CREATE);
        }
        if (myReceiver == null) {
            // The Handler is created on the main thread, since setContentView runs there, so the
            // receiver's work is posted to the main looper.
            myReceiver = new ToolbarBaseActivity.MyReceiver(new Handler());
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(MusicService.MAIN_UPDATE_UI);
        getApplicationContext().registerReceiver(myReceiver, filter);//注册监听
        // The close button sets Const.MusicBottom to 1, tells the music detail screen to reset its
        // play control, then stops playback and hides the bar.
        baseBinding.imColse.setOnClickListener(v -> {
            if (musicControl == null) {
                return; // the player service is not bound yet
            }
            Const.MusicBottom = 1;
            String simpleName = getClass().getSimpleName();
            // The cast uses App.getCurActivity(), which onResume sets to this activity, so it
            // assumes this screen is the current one.
            if ("MusicDetailActivity".equals(simpleName)) {
                ((MusicDetailActivity) App.getCurActivity()).setPlay1();
            }
            stop();
        });
        baseBinding.rlBf.setOnClickListener(v -> {
            if (musicControl == null) {
                return; // the player service is not bound yet
            }
            int currenPostion = musicControl.getCurrenPostion();
            // The free length is stored in seconds and the position in milliseconds. With a 30 s
            // preview, a position of 31000 ms exceeds 30000, so a user without jurisdiction gets a
            // toast instead of playback.
            if ((ProjectInfo.getInstance().getFree_duration()) * 1000 < currenPostion && !ProjectInfo.getInstance().is_jurisdiction()) {
                ToastUtils.cancelToast();
                ToastUtils.show("试听结束");

            } else {
                musicplay();
            }
        });
        // Both this button and the title text open the full player with the audio id as both the
        // "position" and "id" extras.
        baseBinding.imIntoplaying.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), MusicPlayingActivity.class);
            intent.putExtra("position", ProjectInfo.getInstance().getAudio_id());
            intent.putExtra("id", ProjectInfo.getInstance().getAudio_id());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        baseBinding.tvText.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), MusicPlayingActivity.class);
            intent.putExtra("position", ProjectInfo.getInstance().getAudio_id());
            intent.putExtra("id", ProjectInfo.getInstance().getAudio_id());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        // 每秒检查试听是否超出免费时长
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    // The Timer thread fires every 1000 ms after a 1000 ms delay, and the check is
                    // posted to the UI thread because it touches views.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {


                            // Users with jurisdiction skip the preview check entirely.
                            if (ProjectInfo.getInstance().is_jurisdiction()) {

                            } else {
                                if (musicControl == null) {
                                    return;
                                }
                                int currenPostion = musicControl.getCurrenPostion();

                                if ((ProjectInfo.getInstance().getFree_duration()) * 1000 < currenPostion && !ProjectInfo.getInstance().is_jurisdiction()) {
                                    if (musicControl == null) {
                                        return;
                                    }

                                    // The player is stopped on every tick while the position stays
                                    // past the free length.
                                    musicControl.stop();


                                    // Const.play is incremented on each such tick, so the toast
                                    // and the "shiting" event appear only on the first tick, when
                                    // Const.play is 1 and Const.MusicMoney is 1. Later ticks stop
                                    // the player silently until other code resets Const.play.
                                    if (Const.play == 1 && Const.MusicMoney == 1) {
                                        String simpleName = getClass().getSimpleName();
                                        if ("MusicDetailActivity".equals(simpleName)) {
                                            ((MusicDetailActivity) App.getCurActivity()).setPlay1();
                                        }
                                        EventBusUtils.postEvent("shiting");
                                        ToastUtils.show("试听结束");
                                        baseBinding.rlBf.setSelected(false);
                                    }
                                    Const.play++;
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            baseBinding.rlBf.setSelected(false);
                                        }
                                    });

                                }
                            }
                        }
                    });


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, 1000, 1000);
    }

    //播放或者暂停
    public void musicplay() {

        // Which branch runs depends on the player state after play() returns, not on the state
        // before it.
        musicControl.play();
        if (musicControl.isPlaying()) {
            baseBinding.rlBf.setSelected(true);
            String simpleName = getClass().getSimpleName();
            if ("ReadDetailNewActivity".equals(simpleName)) {
                // On the reading screen, the separate MusicPlayHelp player is paused so that two
                // audio sources do not play together.
                MusicPlayHelp.getInstance().pause();
                ((ReadDetailNewActivity) App.getCurActivity()).setPlayState();
            }
            if ("MusicDetailActivity".equals(simpleName)) {
                ((MusicDetailActivity) App.getCurActivity()).setPlay();

            }
            // Const.MusicStart records the result for other screens: 1 while playing, 0 otherwise.
            Const.MusicStart = 1;
        } else {
            String simpleName = getClass().getSimpleName();
            if ("MusicDetailActivity".equals(simpleName)) {
                ((MusicDetailActivity) App.getCurActivity()).setPlay();

            }
            baseBinding.rlBf.setSelected(false);
            Const.MusicStart = 0;
        }
    }

    //停止播放并隐藏播放条
    public void stop() {
        // Requires a bound musicControl; the close button checks for it before calling. StopPlay
        // is posted before the player stops so that other listeners hide their own controls.
        Const.Music = 0; //0关闭 1开启

        baseBinding.rlBofang.setVisibility(View.GONE);
        EventBusUtils.postEvent(new StopPlay());

        musicControl.stop();
    }


    //播放
    public void play() {

        // Sets only the button state, without the screen callbacks or the Const updates that
        // musicplay makes.
        musicControl.play();
        if (musicControl.isPlaying()) {
            baseBinding.rlBf.setSelected(true);

        } else {
            baseBinding.rlBf.setSelected(false);
        }
    }

    /**
     * Stores the binder when the service connects, so MusicService must return a MyBinder. A
     * disconnect leaves musicControl as it was.
     */
    private class MyConnection implements ServiceConnection {
        /**
         * 该方法在建立和服务的连接发生异常的时才会调用
         *
         * @param name
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        /**
         * 当我们与服务建立起连接的时候调用该方法
         *
         * @param name
         *            组件名
         * @param Ibiner
         *            中间人对象，专门用于和Service之间的通信
         */
        @Override
        public void onServiceConnected(ComponentName name, IBinder Ibiner) {
            musicControl = (MusicService.MyBinder) Ibiner;
        }

    }

    /**
     * Listens for MAIN_UPDATE_UI broadcasts from the service and mirrors the play or pause state
     * on the button.
     */
    public class MyReceiver extends BroadcastReceiver {

        private final Handler handler;

        public MyReceiver(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            // The update is posted through the main-thread handler so the view changes run on the
            // UI thread.
            handler.post(new Runnable() {
                @Override
                public void run() {

                    //更新UI
                    int btn=intent.getIntExtra(MusicService.KEY_MAIN_ACTIVITY_UI_BTN, -1);
                    int text=intent.getIntExtra(MusicService.KEY_MAIN_ACTIVITY_UI_TEXT, -1);
                    try {
                        // A missing button extra defaults to -1, which matches no case, so the
                        // button is left unchanged.
                        switch (btn) {
                            case MusicService.VAL_UPDATE_UI_PLAY://开始播放
                                baseBinding.rlBf.setSelected(true);
                                break;
                            case MusicService.VAL_UPDATE_UI_PAUSE://播放完毕
                                Log.e("jjjjjjjjjjjjj", "2323232323232");
                                baseBinding.rlBf.setSelected(false);
                                break;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }


                }
            });


        }
    }
}
