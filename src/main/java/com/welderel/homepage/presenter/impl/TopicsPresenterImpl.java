package com.welderel.homepage.presenter.impl;

import android.content.Context;

import com.welderel.homepage.model.TopicsModel;
import com.welderel.homepage.model.impl.TopicsModelImpl;
import com.welderel.homepage.presenter.TopicsPresenter;
import com.welderel.homepage.view.TopicsView;
import com.welderel.magazine.entity.Topic;

import java.util.List;

import rx.Subscriber;

public class TopicsPresenterImpl implements TopicsPresenter {
    private TopicsView view;
    private TopicsModel model;

    public TopicsPresenterImpl(TopicsView view) {
        this.view = view;
        model = new TopicsModelImpl();
    }

    @Override
    public void loadTopics(Context context, String type) {
        model.loadTopics(context, type, new Subscriber<List<Topic>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.accessError(e);
            }

            @Override
            public void onNext(List<Topic> topics) {
                view.showTopics(topics);
            }
        });
    }
}
