/*
 * Declares one paged collection load that takes a token and a page and hands the list to the
 * Subscriber.
 */
package com.welderel.interactive.model;

import android.content.Context;

import com.welderel.interactive.entity.Collection;

import java.util.List;

import rx.Subscriber;

/**
 * 收藏
 */

public interface CollectionModel {
    void loadCollection(Context context,String token,int page,Subscriber<List<Collection>> subscriber);
}
