/*
 * Presenter for the year list: it asks a MagazineYearModelInpl for the available years and passes
 * each emitted list to the view's showMagazineYear.
 */
package com.welderel.magazine.presenter.impl;

import android.content.Context;

import com.welderel.magazine.entity.MagazineYear;
import com.welderel.magazine.model.MagazineYearModel;
import com.welderel.magazine.model.impl.MagazineYearModelInpl;
import com.welderel.magazine.presenter.MagaizineYearPresenter;
import com.welderel.magazine.view.magazineView.MagazineYearView;

import java.util.List;

import rx.Subscriber;

public class MagazineYearPresenterImpl implements MagaizineYearPresenter {
    private MagazineYearView view;
    private MagazineYearModel model;

    /**
     * The model is built in the constructor, so one MagazineYearModelInpl serves all calls made
     * through this presenter.
     */
    public MagazineYearPresenterImpl(MagazineYearView view) {
        this.view = view;
        model = new MagazineYearModelInpl();
    }

    @Override
    public void loadMagazineYear(Context context, String baseURL) {
        // The context and base URL go to the model unchanged. Of the three callbacks, only onNext
        // reaches the view.
        model.loadMagazineYear(context, baseURL, new Subscriber<List<MagazineYear>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<MagazineYear> MagazineYears) {
                view.showMagazineYear(MagazineYears);
            }
        });
    }
}
