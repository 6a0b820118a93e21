/*
 * Runs a 60-second resend countdown on a text view. start marks the view as counting and launches
 * a Timer that ticks each second, showing the seconds left and blocking clicks until onFinish
 * restores the resend text, color and clickability. Detaching cancels the timer, and reattaching
 * while still counting restarts it from the full 60 seconds.
 */
package com.welderel.login.view;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import timber.log.Timber;

public class VerifyCodeTextView extends TextView {
    private Timer mTimer ;
    private boolean mCounting;
    public VerifyCodeTextView(Context context) {
        super(context);
        initTimer();
    }

    public VerifyCodeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTimer();
    }

    public VerifyCodeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTimer();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Logs every touch before the normal TextView handling.
        Timber.i("tester :touch... ...");
        return super.onTouchEvent(event);
    }

    private void initTimer(){
        // A total of 60000 ms with a tick every 1000 ms.
        mTimer = new Timer(60*1000,1000);
    }

    public void start(){
        mCounting = true;
        mTimer.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mCounting) {
            // Cancels before restarting. The time left is not saved, so the countdown begins again
            // from 60 seconds.
            mTimer.cancel();
            mTimer.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mTimer.cancel();
        super.onDetachedFromWindow();
    }

    class Timer extends CountDownTimer{

        /**
         *
         * @param millisInFuture The number of millis in the future from the call
         *   to {@link #start()} until the countdown is done and {@link #onFinish()}
         *   is called.
         * @param countDownInterval The interval along the way to receive
         *   {@link #onTick(long)} callbacks.
         */
        public Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            setClickable(false);
            setTextColor(Color.parseColor("#57000000"));
            // Integer division truncates, so 42,700 ms left shows as 42s.
            setText("重发验证码("+millisUntilFinished/1000+"s)");
        }

        @Override
        public void onFinish() {
            setTextColor(Color.parseColor("#24c875"));
            setText("重发验证码");
            setClickable(true);
            // Clearing the flag stops onAttachedToWindow from restarting the countdown later.
            mCounting = false;
        }
    }
}
