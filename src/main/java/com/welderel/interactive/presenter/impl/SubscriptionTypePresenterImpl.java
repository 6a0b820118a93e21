/*
 * Fetches the subscription types for a token through a SubscriptionTypeModelImpl and gives the
 * result to SubscriptionTypeView.showSubscription. Failures go only to ErrorHandler; the view gets
 * no failure callback, so it keeps whatever it showed before.
 */
package com.welderel.interactive.presenter.impl;

import android.content.Context;

import com.welderel.commom.okhttp.ErrorHandler;
import com.welderel.interactive.entity.SubscriptionType;
import com.welderel.interactive.model.SubscriptionTypeModel;
import com.welderel.interactive.model.impl.SubscriptionTypeModelImpl;
import com.welderel.interactive.presenter.SubscriptionTypePresenter;
import com.welderel.interactive.view.SubscriptionTypeView;

import rx.Subscriber;

public class SubscriptionTypePresenterImpl implements SubscriptionTypePresenter {
    private SubscriptionTypeView view;
    /**
     * Created with the object, so each presenter uses one model for all its calls.
     */
    private SubscriptionTypeModel model = new SubscriptionTypeModelImpl();

    public SubscriptionTypePresenterImpl(SubscriptionTypeView view) {
        this.view = view;
    }

    @Override
    public void loadSubscriptionType(Context context, String token) {
        model.loadSubscriptionType(context, token, new Subscriber<SubscriptionType>() {
            @Override
            public void onCompleted() {}
            @Override
            public void onError(Throwable e) {
                ErrorHandler.handleError(e);
            }
            @Override
            public void onNext(SubscriptionType subscriptionType) {
                view.showSubscription(subscriptionType);
            }
        });
    }
}
