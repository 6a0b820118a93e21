package com.welderel.view.smart;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Loads one image off the main thread and hands the bitmap to its handler on the main thread. */
public class SmartImageTask implements Runnable {
    private static final int BITMAP_READY = 0;

    private final Context context;
    private final SmartImage image;
    private final boolean isReadCache;
    private OnCompleteHandler onCompleteHandler;
    private volatile boolean cancelled;

    public static class OnCompleteHandler extends Handler {
        public OnCompleteHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            onComplete((Bitmap) msg.obj);
        }

        public void onComplete(Bitmap bitmap) {
        }
    }

    public interface OnCompleteListener {
        void onComplete();
    }

    public SmartImageTask(Context context, SmartImage image, boolean isReadCache) {
        this.context = context;
        this.image = image;
        this.isReadCache = isReadCache;
    }

    @Override
    public void run() {
        if (image != null && !cancelled) {
            final Bitmap bitmap = image.getBitmap(context, isReadCache);
            final OnCompleteHandler handler = onCompleteHandler;
            if (!cancelled && handler != null) {
                handler.post(() -> {
                    if (!cancelled) {
                        handler.dispatchMessage(handler.obtainMessage(BITMAP_READY, bitmap));
                    }
                });
            }
        }
    }

    public void setOnCompleteHandler(OnCompleteHandler handler) {
        this.onCompleteHandler = handler;
    }

    public void cancel() {
        cancelled = true;
    }
}
