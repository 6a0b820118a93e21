/*
 * Contract for one page of topics. The type argument names the endpoint path segment, such as tags
 * or collections, and the results go to the subscriber.
 */
package com.welderel.search.model;

import android.content.Context;

import com.welderel.commom.entity.HttpResult;
import com.welderel.search.entity.Topics;

import java.util.List;

import retrofit2.Response;

import rx.Subscriber;

public interface TopicsModel {
    void loadTopics(Context context,String token, int page,
                    int per, String type, Subscriber<Response<HttpResult<List<Topics>>>> subscriber);

}
