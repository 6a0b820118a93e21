/*
 * Plays the audio source held by ProjectInfo through a MediaPlayer and mirrors its play/pause
 * state to a custom notification, to EventBus subscribers and to a MAIN_UPDATE_UI broadcast.
 * Control arrives three ways: the bound MyBinder, start intents (onStartCommand either prepares
 * playback or, with type "cancel", tears it down), and broadcasts with action ACTION carrying a
 * KEY_USR_ACTION code. prepare() builds a new player and releases the one held in the static
 * mlastPlayer before replacing it, and mPosition records the position it was prepared for. State
 * changes go through postState, which broadcasts and then refreshes the RemoteViews built by
 * setNotificationBar.
 */
package com.welderel.ui.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.welderel.R;
import com.welderel.commot.bean.event.StopPlay;
import com.welderel.commot.utils.EventBusUtils;
import com.welderel.commot.utils.ThreadUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.constant.ProjectInfo;
import com.welderel.ui.activity.MainActivity;
import com.welderel.widget.JalMusicWidget;

public class MusicService extends Service {
    /**
     * Action of the broadcast postState sends; PlayingMusicService registers for it and reads
     * KEY_MAIN_ACTIVITY_UI_BTN (a VAL_UPDATE_UI_* code) and KEY_MAIN_ACTIVITY_UI_TEXT (the
     * position).
     */
    public static String MAIN_UPDATE_UI =  "main_activity_update_ui";
    public static String KEY_MAIN_ACTIVITY_UI_BTN         = "main_activity_ui_btn_key";
    public static String KEY_MAIN_ACTIVITY_UI_TEXT        = "main_activity_ui_text_key";
    /**
     * Int extra read by the receiver for intents with action ACTION; a missing extra reads as -1
     * and matches no case.
     */
    public static String KEY_USR_ACTION =  "key_usr_action";
    public static String ACTION = "to_service";
    private RemoteViews remote_view;
    /**
     * Receiver codes: 0 steps back one position, 1 toggles play/pause, 2 steps forward one
     * position.
     */
    public static final int ACTION_PRE = 0;
    public static final int ACTION_NEXT = 2;
    public static final int ACTION_PLAY_PAUSE = 1;
    /**
     * Button-state codes carried in the MAIN_UPDATE_UI broadcast: 1 means now playing, 2 means
     * paused or stopped.
     */
    public static final int VAL_UPDATE_UI_PLAY = 1;
    public static final int VAL_UPDATE_UI_PAUSE = 2;

    private String TAG = "MusicServiceLog";
    private Context context;
    private MediaPlayer player;
    /**
     * Position requested by the last start intent, then moved by next(n) and by the completion
     * listener.
     */
    private int position;
    /**
     * Static so it outlives a single service instance: onStartCommand reuses it when mPosition
     * matches, onDestroy releases and clears it, and PlayingMusicService reads it for its initial
     * button state.
     */
    public static MediaPlayer mlastPlayer;
    static int mPosition;
    /**
     * Channel id used both when creating the channel and in the builder, so the two must stay
     * equal.
     */
    private String notification_bar_id  ="1";


    public MusicService() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new MyBinder, but every binder acts on this service's player field.
        return new MyBinder();
    }

    /**
     * Control surface for bound clients; unlike the outer play()/stop(), its methods report state
     * as "play"/"pause" EventBus strings instead of MAIN_UPDATE_UI broadcasts.
     */
    public class MyBinder extends Binder {

        public void next(int num) {

        }

        public boolean isPlaying() {
            if (player == null) {
                return false;
            } else {
                return player.isPlaying();
            }
        }

        /**
         * Toggles on the current state, then refreshes the notification so its button icon follows
         * isPlaying().
         */
        public void play() {
            if (player == null) {
                return;
            }

            if (player.isPlaying()) {
                ProjectInfo.getInstance().setMusicPlaying(false);
                player.pause();
                EventBusUtils.postEvent("pause");
            } else {
                ProjectInfo.getInstance().setMusicPlaying(true);
                player.start();
                EventBusUtils.postEvent("play");
            }
            updateNotification(false);

        }

        /**
         * Pauses rather than stops, so a later play() can resume with start(); it posts "pause"
         * even if already paused and cancels the notification.
         */
        public void stop() {
            if (player == null) {
                return;
            }
            if (player.isPlaying()) {
                ProjectInfo.getInstance().setMusicPlaying(false);
                player.pause();
            }
            EventBusUtils.postEvent("pause");
            updateNotification(true);
        }

        /**
         * Returns 0 when there is no player, otherwise the MediaPlayer duration in milliseconds.
         */
        public int getDuration() {
            if (player == null) {
                return 0;
            }
            return player.getDuration();
        }

        public int getCurrenPostion() {
            if (player == null) {
                return 0;
            }
            return player.getCurrentPosition();
        }

        public void seekTo(int positon) {
            if (player == null) {
                return;
            }
            player.seekTo(positon);
        }

        /**
         * setPlaybackParams needs API 23. On a prepared player a non-zero speed acts like start(),
         * so the paused branch calls pause() afterwards to keep it paused.
         */
        public void changeplayerSpeed(float speed) {
            if (player != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (player.isPlaying()) {
                    player.setPlaybackParams(player.getPlaybackParams().setSpeed(speed));
                } else {
                    player.setPlaybackParams(player.getPlaybackParams().setSpeed(speed));
                    player.pause();
                }
            }
        }

        public String getName() {
            return "你好";
        }


    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // 动态注册一个广播
        IntentFilter filter = new IntentFilter();
        // Lets broadcasts with action ACTION drive previous/next/toggle; onDestroy unregisters the
        // same receiver.
        filter.addAction(ACTION);
        registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        // 在销毁的时候要解绑broadcastReceiver
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        // Releasing and clearing the static player makes the next onStartCommand prepare a fresh
        // one.
        if (mlastPlayer != null) {
            mlastPlayer.release();
        }
        mlastPlayer = null;
        super.onDestroy();
    }

    // 定义一个广播接收器
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION.equals(action)) {
                // Without the extra the value is -1, no case matches and the broadcast is ignored.
                int action_flag = intent.getIntExtra(KEY_USR_ACTION, -1);

                switch (action_flag) {
                    case ACTION_NEXT:
                        // next(1) advances position and re-prepares; the source loaded is whatever
                        // ProjectInfo's audio is at that moment.
                        next(1);
                        Log.d(TAG, "action_next");
                        break;

                    case ACTION_PLAY_PAUSE:
                        play();
                        break;

                    case ACTION_PRE:
                        next(-1);
                        Log.d(TAG, "action_prev");
                        break;
                }
            }
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        // Only the type value "cancel" selects teardown; any other value or no extra starts or
        // resumes playback.
        String cancel = intent.hasExtra("type") ? intent.getStringExtra("type") :null;
        if ("cancel".equals(cancel)){
            try {
               // manager is assigned only once setNotificationBar has run, so it can still be null
               // here.
               if (manager != null){
                   manager.cancel(notifyId);
               }
               // Outer stop() halts the player only if it is playing, before the release below.
               stop();
               // Both references are cleared so later binder calls see a null player and return
               // early.
               if (mlastPlayer != null) {
                   mlastPlayer.release();
                   mlastPlayer = null;
                   player = null;
               }
                // StopPlay plus the "cancel" string tell EventBus subscribers playback was torn
                // down.
                EventBusUtils.postEvent(new StopPlay());
                EventBusUtils.postEvent("cancel");
           }catch (Exception e){
               e.printStackTrace();
           }
        }else {
            // Rebuilt on every start; the cover image loads on a worker thread, so the
            // notification appears after this method returns.
            initNotificationBar();
            // Defaults to 0 when the extra is absent.
            position = intent.getIntExtra("position", 0);
            // Example: with mlastPlayer prepared at mPosition 3, a start with position 3 reuses it
            // and playback continues, while position 4, or a null mlastPlayer after cancel or
            // destroy, prepares a new player.
            if (mlastPlayer == null || mPosition != position) {
                prepare();
            } else {
                player = mlastPlayer;
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * n is +1 or -1 from the receiver; position is not bounded, so from 0 a step back gives -1.
     */
    public void next(int n) {
        position += n;
        prepare();
    }

    void prepare() {
        // The new player is created first, and the old static one is stopped and released before
        // the static is pointed at the new one.
        player = new MediaPlayer();
        if (mlastPlayer != null) {
            mlastPlayer.stop();
            mlastPlayer.release();
        }
        mlastPlayer = player;
        mPosition = position;

        // The stream type only takes effect if set before prepare().
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            if (player != null ) {
                // prepare() is synchronous and blocks this thread until ready; any failure is
                // printed and swallowed, so execution still reaches postState.
                player.setDataSource(ProjectInfo.getInstance().getAudio());
                player.prepare();
                player.start();
                ProjectInfo.getInstance().setMusicPlaying(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reports PLAY with the position and refreshes the notification.
        postState(getApplicationContext(), VAL_UPDATE_UI_PLAY, position);

        // When playback ends, position advances by one and prepare() runs again, reloading
        // ProjectInfo's audio.
        player.setOnCompletionListener(mp -> {
            position += 1;
            prepare();
        });


    }

    /**
     * Broadcast-path toggle used by the receiver: it posts VAL_UPDATE_UI_* codes and updates the
     * ProjectInfo flag but posts no EventBus string.
     */
    public void play() {
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
            postState(getApplicationContext(), VAL_UPDATE_UI_PAUSE, position);
            ProjectInfo.getInstance().setMusicPlaying(false);
        } else {
            player.start();
            postState(getApplicationContext(), VAL_UPDATE_UI_PLAY, position);
            ProjectInfo.getInstance().setMusicPlaying(true);
        }
    }

    /**
     * MediaPlayer.stop() requires a new prepare before start() works again; it acts only while
     * playing, and the state is posted without a notification refresh.
     */
    public void stop() {
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.stop();
            ProjectInfo.getInstance().setMusicPlaying(false);
            postState(getApplicationContext(), VAL_UPDATE_UI_PAUSE, position , false);
            Log.i(TAG, "Play stop");
        }
    }
    /**
     * Overload that also refreshes the notification.
     */
    private void postState(Context context, int btn_status, int songid) {
        postState(context, btn_status, songid, true);
    }
    // 发送广播，更新ui
    private void postState(Context context, int btn_status, int songid, boolean isUpdataNotification) {
        // Action-only broadcast, so any receiver registered for MAIN_UPDATE_UI receives it.
        Intent it = new Intent(MAIN_UPDATE_UI);
        it.putExtra(KEY_MAIN_ACTIVITY_UI_BTN, btn_status);
        it.putExtra(KEY_MAIN_ACTIVITY_UI_TEXT, songid);
        context.sendBroadcast(it);
        if (isUpdataNotification)
            updateNotification(false);
    }

    /**
     * Set by setNotificationBar; updateNotification reuses notification and re-posts it under
     * notifyId.
     */
    private NotificationManager  manager;
    private Notification notification;
    /**
     * One id for notify and cancel, so each rebuild replaces the same notification.
     */
    private int notifyId = 1;

    /**
     * Glide's submit().get() blocks, so loading runs on a new thread and only the bitmap is handed
     * to the main thread; an empty image URL or failed load leaves it null and the notification is
     * built without a cover.
     */
    private void initNotificationBar() {
        new Thread(){
            @Override
            public void run() {
                super.run();
                Bitmap bitmap = null;
                if (!TextUtils.isEmpty(ProjectInfo.getInstance().getAudio_img())){
                   try {
                       // Requests a 70dp square bitmap.
                       bitmap =   Glide.with(MusicService.this.getBaseContext()).asBitmap().load(ProjectInfo.getInstance().getAudio_img()).submit(UIUtil.dip2px(70),UIUtil.dip2px(70)).get();
                   }catch (Exception e){
                       e.printStackTrace();
                   }
                }
                Bitmap finalBitmap = bitmap;
                ThreadUtils.executeMainThread(() -> setNotificationBar(finalBitmap));
            }
        }.start();

    }
    private void setNotificationBar(Bitmap picBitmap) {
        // Channels are required from API 26 before notifying with this id; creating it again with
        // the same id on each rebuild does not add a second channel.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){//如果SDK版本>=26
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(notification_bar_id, "notification channel",
                    NotificationManager.IMPORTANCE_MIN);
            channel.setDescription("notification description");
            channel.setLightColor(Color.RED);//设置灯光颜色
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});//设置振动频率
            notificationManager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder;
        builder = new NotificationCompat.Builder(this, notification_bar_id);
        Intent notificationIntent = new Intent(this, MainActivity.class);
        Bundle bundle = new Bundle();
        // Tapping the notification opens MainActivity with the prepared position mPosition.
        bundle.putInt("position", mPosition);
        notificationIntent.putExtras(bundle);
        // FLAG_UPDATE_CURRENT keeps a matching PendingIntent but replaces its extras, so the
        // latest mPosition is delivered.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        remote_view = new RemoteViews(getPackageName(), R.layout.notict_top);

        remote_view.setTextViewText(R.id.tv_title,ProjectInfo.getInstance().getAudio_title());
        remote_view.setTextViewText(R.id.tv_content,ProjectInfo.getInstance().getAudio_content());
        Log.i("加载图片",ProjectInfo.getInstance().getAudio_img() + "   "+ picBitmap);
        if (picBitmap != null){
            remote_view.setImageViewBitmap(R.id.im_bofang, picBitmap);
        }
        // Button taps broadcast to JalMusicWidget, each distinguished by its view id.
        remote_view.setOnClickPendingIntent(R.id.im_bf, getPendingIntent(this, R.id.im_bf));
        remote_view.setOnClickPendingIntent(R.id.im_close, getPendingIntent(this, R.id.im_close));
        // im_bo is shown while playing, im_ting otherwise.
        if (mlastPlayer != null && mlastPlayer.isPlaying()){
            remote_view.setImageViewResource(R.id.im_bf, R.mipmap.im_bo);
        }else {
            remote_view.setImageViewResource(R.id.im_bf, R.mipmap.im_ting);
        }
        builder.setContentIntent(pendingIntent)
                .setContent(remote_view)
                .setWhen(System.currentTimeMillis())
                .setOngoing(false)    //设置true为常驻通知栏，false为可以滑动删除
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)    //锁屏界面显示这条消息
                .setDefaults(Notification.DEFAULT_LIGHTS)    //设置默认提示灯
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        notification = builder.build();
        // This assignment replaces every flag the builder set with FLAG_ONGOING_EVENT alone.
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(notifyId, notification);
        updateNotification(false);
    }

    /**
     * true cancels and false re-posts the notification; it does nothing until setNotificationBar
     * has created remote_view.
     */
    private void updateNotification(boolean isClose) {
        if (remote_view != null){
            if (mlastPlayer != null && mlastPlayer.isPlaying()){
                remote_view.setImageViewResource(R.id.im_bf, R.mipmap.im_bo);
            }else {
                remote_view.setImageViewResource(R.id.im_bf, R.mipmap.im_ting);
            }
            remote_view.setOnClickPendingIntent(R.id.im_bf, getPendingIntent(this, R.id.im_bf));
            notification.contentView = remote_view;
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (isClose){
                manager.cancel(notifyId);
            }else {
                manager.notify(notifyId, notification);
            }
        }
    }


    /**
     * The view id in the data URI makes each button's Intent differ under filterEquals despite the
     * shared request code 0, and FLAG_CANCEL_CURRENT replaces any earlier PendingIntent for the
     * same button.
     */
    private PendingIntent getPendingIntent(Context context, int buttonId) {
        Intent intent = new Intent();
        intent.setClass(context, JalMusicWidget.class);
        intent.addCategory(Intent.CATEGORY_ALTERNATIVE);
        intent.setData(Uri.parse("" + buttonId));
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }



}
