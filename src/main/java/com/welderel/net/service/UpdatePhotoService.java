/*
 * Compresses the bitmap to JPEG at quality 50 into an in-memory buffer, hands that buffer to
 * HttpClientUtil's photo post, and returns a new empty map.
 */
package com.welderel.net.service;

import android.graphics.Bitmap;

import com.welderel.net.util.HttpClientUtil;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 上传图片
 */
public class UpdatePhotoService {

    private String TAG = "getServiceUpdatePhoto";

    public Map<String,String> getServiceUpdatePhoto(Bitmap photo) {
        HttpClientUtil util = null;

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 50, out);

        util = new HttpClientUtil();
         util.sendPhotoStreamPost(out, "", "");

        return new HashMap<String,String>();
    }

}
