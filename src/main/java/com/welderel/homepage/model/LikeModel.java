/*
 * Contract for sending a like or an unlike for an item id, giving the subscriber the raw response
 * body without parsing it.
 */
package com.welderel.homepage.model;

import android.content.Context;

import okhttp3.ResponseBody;

import rx.Subscriber;

public interface LikeModel {

    public void loadLikes(Context context, String token, int id, Subscriber<ResponseBody> subscriber);

    public void loadUnLikes(Context context, String token, int id, Subscriber<ResponseBody> subscriber);

}
