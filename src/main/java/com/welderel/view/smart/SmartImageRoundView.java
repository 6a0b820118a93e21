/*
 * An ImageView that loads its picture in the background from a web URL, a contact id or any
 * SmartImage, and draws bitmap content clipped to a circle. Every setImageUrl, setImageContact and
 * shorter setImage overload funnels into the five-argument setImage. That method shows an optional
 * loading resource, cancels this view's previous task and submits a new SmartImageTask to a thread
 * pool shared by all instances. When the task completes, its handler sets the bitmap, the fallback
 * resource or nothing, then notifies the optional listener. onDraw crops any bitmap drawable to a
 * circle through getCircleBitmap, which relies on the paint field that onDraw has just created.
 */
package com.welderel.view.smart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SmartImageRoundView extends ImageView {
    /**
     * Size of the fixed pool, so at most four loads run at once across all instances and the rest
     * wait in the queue.
     */
    private static final int LOADING_THREADS = 4;
    /**
     * Static, so it is shared by every instance; cancelAllTasks replaces it with a new pool.
     */
    private static ExecutorService threadPool = Executors.newFixedThreadPool(LOADING_THREADS);

    /**
     * Task most recently started by this view, kept so that a newer request can cancel it before
     * its result arrives.
     */
    private SmartImageTask currentTask;
    /**
     * Recreated on each draw; getCircleBitmap reads it, so that method must only run after onDraw
     * has assigned it.
     */
    private Paint paint;

    public SmartImageRoundView(Context context) {
        super(context, null);
    }

    public SmartImageRoundView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public SmartImageRoundView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setImageUrl(String url,boolean isReadCache) {
        setImage(new WebImage(url),isReadCache);
    }

    public void setImageUrl(String url,boolean isReadCache, final SmartImageTask.OnCompleteListener completeListener) {
        setImage(new WebImage(url),isReadCache, completeListener);
    }

    public void setImageUrl(String url, boolean isReadCache, final Integer fallbackResource) {
        setImage(new WebImage(url), isReadCache, fallbackResource);
    }

    public void setImageUrl(String url, boolean isReadCache, final Integer fallbackResource, final SmartImageTask.OnCompleteListener completeListener) {
        setImage(new WebImage(url), isReadCache, fallbackResource, completeListener);
    }
    public void setImageUrl(String url, boolean isReadCache,final Integer fallbackResource, Integer loadingResource) {
        setImage(new WebImage(url), isReadCache, fallbackResource,loadingResource);
    }
    public void setImageUrl(String url, boolean isReadCache, final Integer fallbackResource,Integer loadingResource, final SmartImageTask.OnCompleteListener completeListener) {
        setImage(new WebImage(url), isReadCache,fallbackResource,loadingResource, completeListener);
    }
    public void setImageContact(long contactId, boolean isReadCache) {
        setImage(new ContactImage(contactId, isReadCache),isReadCache);
    }

    public void setImageContact(long contactId,boolean isReadCache, Integer fallbackResource) {
        setImage(new ContactImage(contactId,isReadCache), isReadCache, fallbackResource);
    }

    public void setImageContact(long contactId,boolean isReadCache, Integer fallbackResource,Integer loadingResource) {
        setImage(new ContactImage(contactId,isReadCache), isReadCache,fallbackResource,loadingResource);
    }

    public void setImage(final SmartImage image, boolean isReadCache) {
        setImage(image, isReadCache, (Integer) null, (Integer) null, (SmartImageTask.OnCompleteListener) null);
    }

    public void setImage(final SmartImage image, boolean isReadCache, final SmartImageTask.OnCompleteListener completeListener) {
        setImage(image, isReadCache, (Integer) null, (Integer) null, completeListener);
    }

    public void setImage(final SmartImage image,boolean isReadCache, final Integer fallbackResource) {
        // The fallback also serves as the loading placeholder, so it is shown at once while the
        // image loads.
        setImage(image,isReadCache, fallbackResource, fallbackResource, (SmartImageTask.OnCompleteListener) null);
    }

    public void setImage(final SmartImage image,boolean isReadCache, final Integer fallbackResource, final SmartImageTask.OnCompleteListener completeListener) {
        setImage(image, isReadCache, fallbackResource, fallbackResource, completeListener);
    }
    public void setImage(final SmartImage image,boolean isReadCache, final Integer fallbackResource, Integer loadingResource) {
        setImage(image, isReadCache, fallbackResource, loadingResource, (SmartImageTask.OnCompleteListener) null);
    }

    public void setImage(final SmartImage image,boolean isReadCache, final Integer fallbackResource, Integer loadingResource, final SmartImageTask.OnCompleteListener completeListener) {
        //Set a loading resource
        if (loadingResource != null) {
            setImageResource(loadingResource);
        }

        //Cancel any existing tasks for this image view
        if (currentTask != null) {
            // Cancelling first stops a slower, earlier load from overwriting the image that was
            // requested later.
            currentTask.cancel();
            currentTask = null;
        }

        //Set up the new task
        currentTask = new SmartImageTask(getContext(), image, isReadCache);
        currentTask.setOnCompleteHandler(new SmartImageTask.OnCompleteHandler() {
            @Override
            public void onComplete(Bitmap bitmap) {
                // A loaded bitmap wins, then the fallback resource; with neither, the view is
                // cleared.
                if (bitmap != null) {
                    setImageBitmap(bitmap);
                } else if (fallbackResource != null) {
                    //Set fallback resource
                    setImageResource(fallbackResource);
                } else {
                    setImageBitmap(null);
                }
                if (completeListener != null) {
                    completeListener.onComplete();
                }
            }
        });

        //Run the task in a threadpool
        threadPool.execute(currentTask);
    }


    public static void cancelAllTasks() {
        // shutdownNow interrupts running loads and discards queued ones for every view; a fresh
        // pool is then created so later setImage calls still have an executor.
        threadPool.shutdownNow();
        threadPool = Executors.newFixedThreadPool(LOADING_THREADS);
    }
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        paint = new Paint();
        Drawable drawable = getDrawable();
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // The result is a square whose side equals the bitmap's shorter edge.
            Bitmap b = getCircleBitmap(bitmap,14);
            if(b != null){
                final Rect rectSrc = new Rect(0, 0, b.getWidth(),b.getHeight());
                // The destination is the whole view, so the square circle image is scaled to the
                // view's width and height; a non-square view draws it as an ellipse.
                final Rect rectDest = new Rect(0, 0, getWidth(), getHeight());
                paint.reset();
                canvas.drawBitmap(b, rectSrc, rectDest, paint);
            }
        }else{
            // When a bitmap drawable exists, super.onDraw is skipped, so the view's scale type and image
            // matrix are not applied.
            super.onDraw(canvas);
        }
    }
    /**
     * Builds a square ARGB_8888 bitmap, paints an opaque circle, then draws the source with SRC_IN
     * so only pixels inside the circle survive and the corners stay transparent. The source rect
     * starts at the top-left corner: a 200x100 bitmap gives minx 100, a circle of radius 50
     * centred at (50,50), and the left 100x100 region of the source. It returns null when bitmap
     * is null.
     */
    private Bitmap getCircleBitmap(Bitmap bitmap ,int pixels){
        Bitmap output = null;
        if(bitmap != null){
            final int minx = min(bitmap.getWidth(), bitmap.getHeight());
            output = Bitmap.createBitmap(minx,minx, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            final Rect rect = new Rect(0, 0, minx, minx);
            paint.setAntiAlias(true);
            // Clears the canvas to fully transparent so that the area outside the circle has zero
            // alpha.
            canvas.drawARGB(0, 0, 0, 0);
            // Only the circle's alpha matters for SRC_IN; its colour is replaced by the bitmap's
            // pixels.
            paint.setColor(0xff424242);
            canvas.drawCircle(minx / 2, minx / 2, minx / 2, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect, rect, paint);
        }
        return output;
    }
    /**
     * Returns the smaller value; on a tie it returns y, which equals x.
     */
    public int min(int x,int y){
        return x >= y ? y : x;
    }
}
