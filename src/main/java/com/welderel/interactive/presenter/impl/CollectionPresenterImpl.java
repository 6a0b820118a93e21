/*
 * Loads one page of collection entries through a CollectionModelImpl and forwards the list to
 * CollectionView.showSubscription. Failures are first passed to ErrorHandler and then to
 * view.accessError.
 */
package com.welderel.interactive.presenter.impl;

import android.content.Context;

import com.welderel.commom.okhttp.ErrorHandler;
import com.welderel.interactive.entity.Collection;
import com.welderel.interactive.model.CollectionModel;
import com.welderel.interactive.model.impl.CollectionModelImpl;
import com.welderel.interactive.presenter.CollectionPresenter;
import com.welderel.interactive.view.CollectionView;

import java.util.List;

import rx.Subscriber;

public class CollectionPresenterImpl implements CollectionPresenter {
    private CollectionView view;
    /**
     * The model is created along with the object, before the constructor body stores the view.
     */
    private CollectionModel model = new CollectionModelImpl();

    public CollectionPresenterImpl(CollectionView view) {
        this.view = view;
    }

    @Override
    public void loadCollection(Context context, String token, int page) {
        model.loadCollection(context, token, page, new Subscriber<List<Collection>>() {
            @Override
            public void onCompleted() {}
            @Override
            public void onError(Throwable e) {
                ErrorHandler.handleError(e);
                view.accessError(e);
            }
            @Override
            public void onNext(List<Collection> colleection) {
                // The page list is passed on as received; this presenter neither merges pages nor
                // filters entries.
                view.showSubscription(colleection);
            }
        });
    }
}
