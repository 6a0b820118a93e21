/*
 * Serves WebView image requests from a disk cache, and downloads and re-encodes images on a miss.
 * loadImage returns a WebResourceResponse at once. On a hit it streams the cached entry. On a miss
 * it returns the read end of a pipe, while an OkHttp callback fills the write end on a network
 * thread. The callback scales non-GIF images to screen width, re-encodes them as WEBP, writes them
 * to the pipe, then stores them under the URL's MD5. The cache is opened lazily and is static, so
 * every instance shares it.
 */
package com.welderel.magazine.util;

import android.graphics.Bitmap;
import android.webkit.WebResourceResponse;

import com.blankj.utilcode.utils.EncryptUtils;
import com.blankj.utilcode.utils.ImageUtils;
import com.blankj.utilcode.utils.ScreenUtils;
import com.welderel.commom.BaseApp;
import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

/**
 * 用来替换WebView中图片加载的服务类
 */

public class WebViewImageLoad {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    public static WebViewImageLoad sLoad;
    private OkHttpClient mClient;
    private static DiskLruCache mCache;

    private WebViewImageLoad() {
        mClient = new OkHttpClient();
    }

    public static WebViewImageLoad getInstance() {
        if (sLoad == null) {
            sLoad = new WebViewImageLoad();
        }
        return sLoad;
    }

    public WebResourceResponse loadImage(String url) {
        WebResourceResponse response = null;
        try {
            if (mCache == null) {
                // Opened on first use with app version 1, one value per key and a size limit of
                // 200 * 1024 * 1024 = 209,715,200 bytes.
                mCache = DiskLruCache.open(new File(BaseApp.getInstance().getCacheDir(), "webviewImage/"), 1, 1, 200 * 1024 * 1024);
            }
            // The WebView reads from in while the callback writes to out. Closing out ends the
            // stream, so a failed download gives the WebView an empty image.
            final PipedOutputStream out = new PipedOutputStream();
            InputStream in = new PipedInputStream(out);
            // The lowercased hex MD5 of the URL is a fixed-length key made only of characters
            // DiskLruCache accepts.
            final String key = EncryptUtils.encryptMD5ToString(url).toLowerCase();
            Timber.i("dev key:" + key);
            DiskLruCache.Snapshot snapshot = mCache.get(key);
            // On a hit the pipe stays unused and the cached bytes are streamed directly.
            if (snapshot != null) {
                in = snapshot.getInputStream(0);
            } else {
                Request request = new Request.Builder().url(url).build();
                Call call = mClient.newCall(request);
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        try {
                            out.close();
                        } catch (IOException ignored) {
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        byte[] originBytes = response.body().bytes();
                        Bitmap bitmap = ImageUtils.bytes2Bitmap(originBytes);
                        if (bitmap == null) {
                            out.close();
                            return;
                        }
                        // Scales to screen width and keeps the aspect ratio. For example, a
                        // 540x300 image on a 1080-px-wide screen gets a height of 1080 / 540 * 300
                        // = 600; narrower images are enlarged.
                        Bitmap newBitmap = ImageUtils.compressByScale(bitmap, ScreenUtils.getScreenWidth(), (int) (ScreenUtils.getScreenWidth() * 1.0 / bitmap.getWidth() * bitmap.getHeight()));
                        Timber.i("dev bitmap:" + newBitmap.getWidth() + "x" + newBitmap.getHeight());
                        byte[] bytes;
                        // When the first three bytes match the GIF signature, the original bytes
                        // are served, so a GIF is not replaced by a single WEBP frame.
                        if (originBytes[0] == 0x47 && originBytes[1] == 0x49 && originBytes[2] == 0x46) {
                            Timber.i("dev gif ... ...");
                            bytes = originBytes;
                        } else {
                            bytes = ImageUtils.bitmap2Bytes(newBitmap, Bitmap.CompressFormat.WEBP);
                        }
                        // The pipe is filled and closed before caching, so the WebView gets the
                        // image without waiting for the disk write.
                        out.write(bytes);
                        out.close();
                        DiskLruCache.Editor editor = mCache.edit(key);
                        // edit returns null while another edit of the same key is open; that copy
                        // is then not cached.
                        if (editor != null) {
                            OutputStream outputStream = editor.newOutputStream(0);
                            outputStream.write(bytes);
                            outputStream.close();
                            editor.commit();
                        }
                    }
                });
            }
            // The MIME type is always declared as image/png, whatever format the bytes are.
            response = new WebResourceResponse("image/png", "UTF-8", in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Null only if opening the cache, the pipe or the snapshot threw.
        return response;
    }
}
