/*
 * Shows short, centered toasts from any thread, posting to the main thread when called from
 * another thread. A single static toast is shared: each new toast cancels the previous one first,
 * so only the latest stays visible, and cancelToast acts on that same object. init must run before
 * any toast is shown, because every toast is built from the stored context.
 */
package com.welderel.commot.utils;

import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {
    /**
     * Holds the most recent toast; it is replaced on each show and cancelled by cancelToast.
     */
    private static Toast mToast;
    /**
     * Set by init and used to build every toast, whichever overload was called.
     */
    private static Context mContext;

    /**
     * 初始化
     *
     */
    public static void init(Context context) {
        mContext = context;
    }

    /**
     * 显示 Toast
     *
     */
    public static void show(final CharSequence text) {
        // Toast creation needs a Looper thread, so calls from other threads are handed to
        // ThreadUtils.executeMainThread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadUtils.executeMainThread(() -> createToast(text, Toast.LENGTH_SHORT));
        } else {
            createToast(text, Toast.LENGTH_SHORT);
        }
    }

    /**
     * 显示 Toast
     *
     */
    public static void show(final Context context, final int resId) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadUtils.executeMainThread(() -> {
                // With a context, the resource is resolved to text here; with null, the id goes to
                // the int overload, which resolves it through the stored context.
                if (null != context) {
                    createToast(context.getString(resId), Toast.LENGTH_SHORT);
                } else {
                    createToast(resId, Toast.LENGTH_SHORT);
                }
            });
        } else {
            if (null != context) {
                createToast(context.getString(resId), Toast.LENGTH_SHORT);
            } else {
                createToast(resId, Toast.LENGTH_SHORT);
            }
        }

    }


    /**
     * 取消 Toast
     */
    public static void cancelToast() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadUtils.executeMainThread(() -> {
                if (mToast != null) {
                    mToast.cancel();
                }
            });
        } else {
            if (mToast != null) {
                mToast.cancel();
            }
        }
    }

    /**
     * CharSequence 创建 toast
     *
     */
    private static void createToast(CharSequence text, int duration) {
        // Cancelling before replacing keeps rapid calls from stacking several toasts.
        if (mToast != null) {
            mToast.cancel();
        }

        // Created with empty text, then given the real text, duration and centered gravity.
        mToast = Toast.makeText(mContext, "", duration);
        mToast.setText(text);
        mToast.setText(text);
        mToast.setDuration(duration);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    /**
     * int类型 创建 toast
     *
     */
    private static void createToast(int text, int duration) {
        try {
            if (mToast != null) {
                mToast.cancel();
            }

            mToast = Toast.makeText(mContext, "", duration);
            mToast.setText(text);
            mToast.setText(text);
            mToast.setDuration(duration);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
        } catch (Exception e) {
            // If the id cannot be shown as a resource, the number itself is shown instead, so id
            // 42 displays "42".
            createToast(text + "", Toast.LENGTH_SHORT);
        }
    }
}
