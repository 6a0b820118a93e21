/*
 * Loads a theme's articles through ThemeModelImpl and forwards the list to showThemeArticles, or
 * any error to accessError, on the view given at construction.
 */
package com.welderel.homepage.presenter.impl;

import android.content.Context;

import com.welderel.homepage.entity.Articles;
import com.welderel.homepage.model.ThemeModel;
import com.welderel.homepage.model.impl.ThemeModelImpl;
import com.welderel.homepage.presenter.ThemePresenter;
import com.welderel.homepage.view.ThemeView;

import java.util.List;

import rx.Subscriber;

public class ThemePresenterImpl implements ThemePresenter {
    private ThemeView view;
    private ThemeModel model;

    /**
     * The view reference is kept for the presenter's lifetime, so callbacks that arrive after the
     * screen is gone still call into it.
     */
    public ThemePresenterImpl(ThemeView view){
        this.view = view;
        model = new ThemeModelImpl();
    }

    @Override
    public void loadThemeArticles(Context context, String authorization, int article_id) {
        model.loadThemeArticles(context, authorization, article_id,
                new Subscriber<List<Articles>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.accessError(e);
                    }

                    @Override
                    public void onNext(List<Articles> articles) {
                        view.showThemeArticles(articles);
                    }
                });
    }
}
