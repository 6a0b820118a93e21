/*
 * Contract for loading topics filtered by a type string, with no token, giving the subscriber the
 * list.
 */
package com.welderel.homepage.model;

import android.content.Context;

import com.welderel.magazine.entity.Topic;

import java.util.List;

import rx.Subscriber;

public interface TopicsModel {

    void loadTopics(Context context, String type, Subscriber<List<Topic>> subscriber);


}
