/*
 * Fetches hot search words through a HotWordsModel and passes each result's data to a
 * HotWordsView; errors and completion are received but lead to no view call.
 */
package com.welderel.search.presenter.impl;

import android.content.Context;

import com.welderel.search.entity.HotWords;
import com.welderel.search.model.HotWordsModel;
import com.welderel.search.model.impl.HotWordsModelImpl;
import com.welderel.search.presenter.HotWordsPresenter;
import com.welderel.search.view.HotWordsView;

import rx.Subscriber;

public class HotWordsPresenterImpl implements HotWordsPresenter {
    private HotWordsModel model;
    private HotWordsView view;

    public HotWordsPresenterImpl(HotWordsView view){
        model = new HotWordsModelImpl();
        this.view = view;
    }

    @Override
    public void loadHotWords(Context mContext) {
        model.loadHotWords(mContext, new Subscriber<HotWords>() {
            @Override
            public void onCompleted() {

            }

            // The view is not told about failures, so nothing is shown when loading hot words
            // fails.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HotWords hotWords) {
                // The model emits HotWords directly rather than a Retrofit Response, so no header
                // count is read here, unlike the other presenters.
                view.showHotWords(hotWords.getData());
            }
        });
    }
}
