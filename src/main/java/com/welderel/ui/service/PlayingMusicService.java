/*
 * Shows a floating playback bar as a system overlay and keeps its play/pause button in step with
 * MusicService. onCreate binds to MusicService, keeping the binder in the static musicControl, and
 * registers MyReceiver for MAIN_UPDATE_UI broadcasts; onStartCommand inflates and adds the bar,
 * whose controls call the binder, open MusicPlayingActivity or tear everything down. Button state
 * arrives both by that broadcast and by "play"/"pause" EventBus strings. The view, window manager,
 * receiver, connection and flags are static so the static remove(), setVisible() and setStop() can
 * reach them without an instance.
 */
package com.welderel.ui.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welderel.R;
import com.welderel.commot.bean.event.StopPlay;
import com.welderel.commot.utils.EventBusUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.constant.ProjectInfo;
import com.welderel.ui.activity.music.MusicPlayingActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayingMusicService extends Service {

    /**
     * A non-null conn makes onCreate skip binding; musicControl is assigned only in
     * onServiceConnected.
     */
    public static MyConnection conn;
    public static MusicService.MyBinder musicControl;
    Context context;
    Intent musicServiceIntent;
    private Button button;
    private WindowManager.LayoutParams layoutParams;
    public static WindowManager windowManager;
    public static View view;
    ImageView imIntoplaying;
    /**
     * Created in onCreate only when null and registered on the application context.
     */
    public static MyReceiver myReceiver;
    /**
     * Set true in onCreate and false by onDestroy, remove() or the close button.
     */
    public static boolean isStarted;
    public static RelativeLayout rlBf;
    public static RelativeLayout rl_bofang;



    @Override
    public IBinder onBind(Intent intent) {
        // Not bindable: binding returns null.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration lets strings() receive EventBus events; onDestroy unregisters.
        EventBusUtils.register(this);
        isStarted = true;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        // Overlay window type: TYPE_APPLICATION_OVERLAY from API 26, TYPE_PHONE below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.BOTTOM;
        // Not focusable and not touch-modal, so the bar never takes key focus and touches outside
        // it reach the apps behind.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // With bottom gravity, y raises the bar 50dp above the bottom edge.
        layoutParams.y = UIUtil.dip2px(50);
        context = this;
        if (myReceiver == null)
            myReceiver = new MyReceiver(new Handler());
        musicServiceIntent = new Intent(this, MusicService.class);
        // bindService hands this intent to onBind, which ignores its extras; binding alone does
        // not call onStartCommand.
        musicServiceIntent.putExtra("position", 0);
        if (conn == null) {
            conn = new MyConnection();
            bindService(musicServiceIntent, conn, BIND_AUTO_CREATE);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(MusicService.MAIN_UPDATE_UI);
        // Registered on the application context, so onDestroy unregisters through the same
        // context.
        getApplicationContext().registerReceiver(myReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        try {
          // The teardown is in one try block: an exception at any step skips the remaining ones
          // and is only printed.
          isStarted = false;
         if (myReceiver != null)
            getApplicationContext().unregisterReceiver(myReceiver);
        if (conn != null) {
            unbindService(conn);
            conn = null;
        }
        // Asks MusicService to stop; its onDestroy releases the shared static player.
        stopService(musicServiceIntent);
        if (windowManager != null && view.isAttachedToWindow()) {
            windowManager.removeViewImmediate(view);
        }
        }catch (Exception e){
          e.printStackTrace();
        }
    }

    /**
     * Static teardown: detaches the bar, hides rl_bofang, and clears the receiver and connection
     * references without unregistering or unbinding, so a later onCreate creates and binds fresh
     * ones.
     */
    public static void remove() {
        isStarted = false;
        try {
        if (windowManager != null && view.isAttachedToWindow()) {
            windowManager.removeViewImmediate(view);
        }
        setVisible(false);
        if (myReceiver != null)
            myReceiver = null;
        if (conn != null)
            conn = null;
        }catch (Exception e){
          e.printStackTrace();
        }
    }


    public void showWindow() {
        showFloatingWindow();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start command. Each call replaces any bar already shown with a newly inflated one.
        if (view != null && view.getParent() != null)
            windowManager.removeViewImmediate(view);
        showFloatingWindow();
        return super.onStartCommand(intent, flags, startId);
    }

    private void showFloatingWindow() {
        // Without overlay permission nothing is inflated or added and view keeps its previous
        // value.
        if (Settings.canDrawOverlays(this)) {

            // Inflated with no parent; the bar's size and placement come from the layoutParams
            // built in onCreate.
            view = LayoutInflater.from(this).inflate(R.layout.item_playing, null);
            ImageView imColse = view.findViewById(R.id.im_colse);
            imIntoplaying = view.findViewById(R.id.im_intoplaying);
            TextView tv_cotent = view.findViewById(R.id.tv_text);
            rl_bofang = view.findViewById(R.id.rl_bofang);
            rlBf = view.findViewById(R.id.rl_bf);
            // Close: posts StopPlay, pauses through the binder (which also cancels the
            // notification), removes the bar, unbinds, stops both services and unregisters the
            // receiver; on any exception it only hides rl_bofang.
            imColse.setOnClickListener(v -> {
                try {
                    EventBusUtils.postEvent(new StopPlay());
                    musicControl.stop();
                    if (windowManager != null && view != null) {
                        windowManager.removeViewImmediate(view);
                    }
                    if (conn != null)
                      unbindService(conn);
                   stopService(musicServiceIntent);
                   isStarted = false;
                   this.stopSelf();
                   if (conn != null)
                    conn = null;
                   if (myReceiver != null) {
                    getApplicationContext().unregisterReceiver(myReceiver);
                    myReceiver = null;
                   }
            }catch (Exception e){
                    setVisible(false);
                    e.printStackTrace();
            }
        }

    );
        windowManager.

    addView(view,layoutParams);
        imIntoplaying.
    setOnClickListener(v ->

    {
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a Service context; the
        // audio id is passed as both "position" and "id".
        Intent intent = new Intent(context, MusicPlayingActivity.class);
        intent.putExtra("position", ProjectInfo.getInstance().getAudio_id());
        intent.putExtra("id", ProjectInfo.getInstance().getAudio_id());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

        );
        tv_cotent.
    setOnClickListener(v ->

    {
        Intent intent = new Intent(context, MusicPlayingActivity.class);
        intent.putExtra("position", ProjectInfo.getInstance().getAudio_id());
        intent.putExtra("id", ProjectInfo.getInstance().getAudio_id());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

        );
        // The title is read from ProjectInfo once, when the bar is inflated.
        tv_cotent.
    setText(ProjectInfo.getInstance().

    getAudio_title());
            // The initial state comes from the static player: selected means playing.
            if (MusicService.mlastPlayer != null && MusicService.mlastPlayer.isPlaying()) {
        rlBf.
        setSelected(MusicService.mlastPlayer.isPlaying()

    )
        ;
    }
        rlBf.
    setOnClickListener(v ->

    {
        // The binder toggles first, so the selected state reflects the result of the toggle.
        musicControl.play();
        if (musicControl.isPlaying()) {
            rlBf.setSelected(true);
        } else {
            rlBf.setSelected(false);
        }
    }

        );
    }

    }

    /**
     * Does nothing until a bar has been inflated and rl_bofang assigned.
     */
    public static void setVisible(boolean show) {
        if (rl_bofang != null) {
            if (show) {
                rl_bofang.setVisibility(View.VISIBLE);
            } else {
                rl_bofang.setVisibility(View.GONE);

            }
        }
    }

    public static void setStop() {

        if (rlBf != null)
            rlBf.setSelected(false);

    }

    /**
     * Drag handler: remembers the last raw pointer position and adds each move's delta to the
     * window offset, e.g. down at (100, 800) then move to (130, 780) adds 30 to x and -20 to y.
     * Returning false leaves the event for other handlers such as clicks.
     */
    private class FloatingOnTouchListener implements View.OnTouchListener {
        private int x;
        private int y;


        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    x = (int) event.getRawX();
                    y = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int nowX = (int) event.getRawX();
                    int nowY = (int) event.getRawY();
                    int movedX = nowX - x;
                    int movedY = nowY - y;
                    x = nowX;
                    y = nowY;
                    layoutParams.x = layoutParams.x + movedX;
                    layoutParams.y = layoutParams.y + movedY;
                    // 更新悬浮窗控件布局
                    windowManager.updateViewLayout(view, layoutParams);
                    break;
                default:
                    break;
            }
            return false;
        }
    }

    /**
     * Stores the binder on connect; a disconnect changes nothing.
     */
    private class MyConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            musicControl = (MusicService.MyBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }


    /**
     * Handles MAIN_UPDATE_UI on the handler's thread: PLAY selects the play button, PAUSE
     * deselects it, and any other or missing code (-1) is ignored.
     */
    public class MyReceiver extends BroadcastReceiver {
        private final Handler handler;

        public MyReceiver(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {

            handler.post(new Runnable() {
                @Override
                public void run() {
                    int VAL_BTN = intent.getIntExtra(MusicService.KEY_MAIN_ACTIVITY_UI_BTN, -1);
                    int VAL_TEXT = intent.getIntExtra(MusicService.KEY_MAIN_ACTIVITY_UI_TEXT, -1);
                    switch (VAL_BTN) {
                        case MusicService.VAL_UPDATE_UI_PLAY:
                            try {
                                rlBf.setSelected(true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            break;

                        case MusicService.VAL_UPDATE_UI_PAUSE:
                            try {
                                rlBf.setSelected(false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            break;
                    }
                }
            });
        }
    }

    /**
     * Runs on the main thread for every String posted on EventBus; only "play" and "pause", as
     * posted by MusicService.MyBinder, change the button, and other strings such as "cancel" are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void strings(String msg) {
        switch (msg) {
            case "play":
                rlBf.setSelected(true);
                break;
            case "pause":
                rlBf.setSelected(false);
                break;
        }
    }

}
