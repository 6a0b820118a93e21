/*
 * A ViewPager adapter for a full-screen image gallery. Each page inflates a PhotoView with a donut
 * progress ring and asks Glide for a version of the image sized to the screen width.
 * MyProgressTarget sends download progress to both the ring and the image level. When a page
 * becomes primary, its description is pushed to the hosting ImagesActivity. ProgressResponseBody
 * and ProgressListener count the bytes read from an OkHttp body.
 */
package com.welderel.magazine.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES10;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.welderel.commom.image.ProgressTarget;
import com.welderel.commom.thirdparty.DonutProgress;
import com.welderel.commom.thirdparty.photoview.PhotoView;
import com.welderel.commom.utils.ScreenUtils;
import com.welderel.magazine.R;
import com.welderel.magazine.model.HybridImageParam;
import com.welderel.magazine.ui.activity.ImagesActivity;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import timber.log.Timber;

public class ImagesPagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<HybridImageParam> mUrls;

    public ImagesPagerAdapter(Context context, List<HybridImageParam> urls) {
        super();
        mContext = context;
        mUrls = urls;
        Timber.i("hxq image urls:"+urls);
    }

    @Override
    public int getCount() {
        // mUrls is kept by reference and must be non-null; the page count follows the list's
        // current size.
        return mUrls.size();
    }

    /**
     * The context is cast to ImagesActivity, so this adapter only works when created with that
     * activity; any other context throws ClassCastException here.
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        ((ImagesActivity) mContext).setDescription(mUrls.get(position).des);
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity check is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Adds a thumbnail query sized to the screen width. For example, a width of 1080 gives url
        // + "?imageMogr2/thumbnail/1080x".
        String url = mUrls.get(position).url+"?imageMogr2/thumbnail/"+ScreenUtils.getScreenWidth(mContext)+"x";

        // Inflated with no root, so the view is not attached here; it is added to the container
        // explicitly below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.image_item, null);
        PhotoView photoView = (PhotoView) view.findViewById(R.id.image);
        DonutProgress progressView = (DonutProgress) view.findViewById(R.id.progress);
        // Glide's result is delivered to a DrawableImageViewTarget on the PhotoView, while the
        // wrapper drives the progress ring and the image level.
        MyProgressTarget target = new MyProgressTarget<>(new DrawableImageViewTarget(photoView), progressView,photoView);
        target.setModel(url);
        // DATA caching stores the original downloaded bytes. dontAnimate sets the drawable
        // directly, with no transition.
        Glide.with(mContext).load(url).diskCacheStrategy(DiskCacheStrategy.DATA).dontAnimate().into(target);
        // PagerAdapter requires instantiateItem to add the page to the container; destroyItem
        // removes the same view.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
    /**
     * An image target for bitmaps that checks the image height against the GPU texture limit
     * before displaying it.
     */
    class MyBitmapImageViewTarget extends BitmapImageViewTarget{
        private ImageView mImageView;

        public MyBitmapImageViewTarget(ImageView view) {
            super(view);
            mImageView=view;
        }

        @Override
        protected void setResource(Bitmap resource) {
            int[] maxSize = new int[1];
            // Reads GL_MAX_TEXTURE_SIZE into maxSize[0], the largest texture side the GL driver
            // accepts.
            GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0);
            // A bitmap at least as tall as the limit switches the view to a software layer. For
            // example, with a limit of 4096, a bitmap 5000 pixels tall is drawn in software.
            if(resource.getHeight()>=maxSize[0]){
                mImageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            Timber.i("hxq gl:"+maxSize[0]);
            Timber.i("hxq bitmap width:"+resource.getWidth()+" height:"+resource.getHeight());
            super.setResource(resource);
        }
    }



    /**
     * A static nested class, so it holds no reference to the adapter. Z is the resource type of
     * the wrapped target, and the model is a String URL.
     */
    private static class MyProgressTarget<Z> extends ProgressTarget<String, Z> {
        private final DonutProgress progress;
        private final ImageView image;

        public MyProgressTarget(Target<Z> target, DonutProgress progress, ImageView image) {
            super(target);
            this.progress = progress;
            this.image = image;
        }

        @Override
        public float getGranualityPercentage() {
            return 0.1f;
        }

        @Override
        protected void onConnecting() {
            progress.setVisibility(View.VISIBLE);
            image.setImageLevel(0);
        }

        @Override
        protected void onDownloading(long bytesRead, long expectedLength) {
            // Multiplying before dividing keeps integer precision; 250000 of 1000000 bytes gives
            // 25 percent.
            int persent=(int) (100 * bytesRead / expectedLength);
            Timber.i("hxq onDownloading:"+persent);
            progress.setProgress(persent);
            // 之所以乘以10000是为了跟Drawable的ClipDrawable进行匹配
            image.setImageLevel((int) (10000 * bytesRead / expectedLength));
        }


        @Override
        protected void onDownloaded() {
            // Download finished, so the level is set to full.
            image.setImageLevel(10000);
        }

        @Override
        protected void onDelivered() {
            // INVISIBLE hides the ring but keeps its layout space. The level returns to 0 once the
            // image is delivered.
            progress.setVisibility(View.INVISIBLE);
            image.setImageLevel(0);
        }
    }



    /**
     * Wraps an OkHttp response body, passing through its content type and length, and reports the
     * cumulative bytes read to a listener as the body is consumed.
     */
    private static class ProgressResponseBody extends ResponseBody {

        private final ResponseBody responseBody;
        private final ProgressListener progressListener;
        private BufferedSource bufferedSource;

        public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
            this.responseBody = responseBody;
            this.progressListener = progressListener;
        }

        @Override public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override public long contentLength() {
            return responseBody.contentLength();
        }

        @Override public BufferedSource source() {
            // Built lazily once, so repeated source() calls share one buffered stream and each
            // byte is counted only once.
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(source(responseBody.source()));
            }
            return bufferedSource;
        }

        private Source source(Source source) {
            return new ForwardingSource(source) {
                // The running total belongs to this one forwarding source, which is created only
                // once per body.
                long totalBytesRead = 0L;

                @Override public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // read() returns the number of bytes read, or -1 if this source is exhausted.
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    // contentLength is passed on as given, which OkHttp reports as -1 when
                    // unknown. done is true only on the read that returns -1.
                    progressListener.update(totalBytesRead, responseBody.contentLength(), bytesRead
                            == -1);
                    return bytesRead;
                }
            };
        }
    }

    interface ProgressListener {
        /**
         * Receives the bytes read so far, the expected total and whether the stream has ended.
         */
        void update(long bytesRead, long contentLength, boolean done);
    }
}
