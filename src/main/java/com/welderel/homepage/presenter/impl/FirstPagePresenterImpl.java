/*
 * Connects a first-page view to FirstPageModelImpl: loadFirstPageInfos starts the request, and an
 * anonymous subscriber forwards the list to showFirstPageInfos or any failure to accessError.
 */
package com.welderel.homepage.presenter.impl;

import android.content.Context;

import com.welderel.homepage.entity.FirstPageInfos;
import com.welderel.homepage.model.FirstPageModel;
import com.welderel.homepage.model.impl.FirstPageModelImpl;
import com.welderel.homepage.presenter.FirstPagePresenter;
import com.welderel.homepage.view.FirstPageView;

import java.util.List;

import rx.Subscriber;

public class FirstPagePresenterImpl implements FirstPagePresenter {
    private FirstPageView view;
    private FirstPageModel model;

    public FirstPagePresenterImpl(FirstPageView view){
        this.view = view;
        model = new FirstPageModelImpl();
    }

    @Override
    public void loadFirstPageInfos(Context context, String authorization, int position) {
        // Each call creates a new subscriber, so overlapping loads each report to the same view
        // independently.
        model.loadFirstPageInfos(context, authorization, position,
                new Subscriber<List<FirstPageInfos>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the network call and from the HttpResultFunc mapping in the
                        // model both reach the view here.
                        view.accessError(e);
                    }

                    @Override
                    public void onNext(List<FirstPageInfos> firstPageInfos) {
                        view.showFirstPageInfos(firstPageInfos);
                    }
                });
    }
}
