/*
 * Implements HotWordsModel: it builds the token-free hot-words Observable from the cached service
 * and passes it, with the subscriber, to BaseModel.toSubscribe.
 */
package com.welderel.search.model.impl;

import android.content.Context;

import com.welderel.commom.base.BaseModel;
import com.welderel.search.api.SearchHttpMethord;
import com.welderel.search.entity.HotWords;
import com.welderel.search.model.HotWordsModel;

import rx.Observable;
import rx.Subscriber;

public class HotWordsModelImpl extends BaseModel implements HotWordsModel {
    @Override
    public void loadHotWords(Context context,Subscriber<HotWords> subscriber){
        Observable<HotWords> observable=SearchHttpMethord.getSearchApiService(context)
                .getHotWords();
        // The subscriber receives the bare HotWords body, not a Response wrapper, so no HTTP
        // status reaches it.
        toSubscribe(observable,subscriber);
    }

    
}
