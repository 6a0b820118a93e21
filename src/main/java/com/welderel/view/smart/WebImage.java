package com.welderel.view.smart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** An image at a URL, kept in a memory cache once loaded. */
public class WebImage implements SmartImage {
    private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(64);
    private final String url;

    public WebImage(String url) {
        this.url = url;
    }

    @Override
    public Bitmap getBitmap(Context context, boolean isReadCache) {
        if (url == null || url.length() == 0) {
            return null;
        }
        Bitmap cached = isReadCache ? CACHE.get(url) : null;
        if (cached != null) {
            return cached;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(10000);
            try (InputStream in = conn.getInputStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    CACHE.put(url, bitmap);
                }
                return bitmap;
            }
        } catch (Exception e) {
            return null;
        }
    }
}
