/*
 * Contract for fetching hot words without a token, delivered to a Subscriber.
 */
package com.welderel.search.model;

import android.content.Context;

import com.welderel.search.entity.HotWords;

import rx.Subscriber;

public interface HotWordsModel {
    void loadHotWords(Context context, Subscriber<HotWords> subscriber);

}
