/*
 * Declares follow, unfollow and paged user-topic loads. Follow and unfollow pass the raw
 * ResponseBody to the subscriber, while the topic load delivers a typed list of Topics.
 */
package com.welderel.interactive.model;

import android.content.Context;

import com.welderel.interactive.entity.Topics;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Subscriber;

public interface FollowModel {

    void loadFollow(Context context, String token, String type, int data_id, Subscriber<ResponseBody> subscriber);

    void loadFollowDelete(Context context, String token, String type, int data_id, Subscriber<ResponseBody> subscriber);
    //获取用户关注
    void loadUserTopics(Context context, String token, int user_id, String followable_type, int page, int per, Subscriber<List<Topics>> subscriber);

}
