/*
 * Presenter for the quarter screen: it asks a MagazineQuarterModelImpl for one year's magazines
 * and passes each emitted list to the view's showMagazineQuarter.
 */
package com.welderel.magazine.presenter.impl;

import android.content.Context;

import com.welderel.interactive.entity.Magazine;
import com.welderel.magazine.model.MagazineQuarterModel;
import com.welderel.magazine.model.impl.MagazineQuarterModelImpl;
import com.welderel.magazine.presenter.MagazineQuarterPresenter;
import com.welderel.magazine.view.magazineView.MagazineQuarterView;

import java.util.List;

import rx.Subscriber;

public class MagazineQuarterPresenterimpl implements MagazineQuarterPresenter {
    private MagazineQuarterView magazineQuarterView;
    private MagazineQuarterModel magazineQuarterModel;

    /**
     * The model is built here rather than passed in, so every presenter owns one
     * MagazineQuarterModelImpl.
     */
    public MagazineQuarterPresenterimpl(MagazineQuarterView magazineQuarterView) {
       this.magazineQuarterView = magazineQuarterView;
        magazineQuarterModel =new MagazineQuarterModelImpl();
    }

    @Override
    public void loadMagazineQuarter(Context context, String baseURL, int year) {

        // Completion produces no callback; errors reach the view through accessError.
        magazineQuarterModel.loadMagazineQuarter(context, baseURL, year, new Subscriber<List<Magazine>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                magazineQuarterView.accessError(e);
            }

            @Override
            public void onNext(List<Magazine> magazines) {
                // Each emission replaces the quarter list shown by the view.
                magazineQuarterView.showMagazineQuarter(magazines);
            }
        });
    }
}
