package com.welderel.view.smart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** An ImageView that loads its picture from a URL or a local file in the background. */
public class SmartImageView extends ImageView {
    private static final ExecutorService threadPool = Executors.newFixedThreadPool(4);
    private SmartImageTask currentTask;

    public SmartImageView(Context context) {
        super(context);
    }

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUrl(String url, boolean isReadCache) {
        setImage(new WebImage(url), isReadCache);
    }

    /** A picture from a file, such as one unpacked from an issue package. */
    public void setImageLocal(final String path) {
        setImage(new SmartImage() {
            @Override
            public Bitmap getBitmap(Context context, boolean isReadCache) {
                return path == null ? null : BitmapFactory.decodeFile(path);
            }
        }, false);
    }

    public void setImage(SmartImage image, boolean isReadCache) {
        if (currentTask != null) {
            currentTask.cancel();
        }
        currentTask = new SmartImageTask(getContext(), image, isReadCache);
        currentTask.setOnCompleteHandler(new SmartImageTask.OnCompleteHandler() {
            @Override
            public void onComplete(Bitmap bitmap) {
                if (bitmap != null) {
                    setImageBitmap(bitmap);
                }
            }
        });
        threadPool.execute(currentTask);
    }
}
