package com.welderel.commom.utils;

import com.welderel.commom.entity.Message;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Event bus of the old version: send posts a String, or a Message when a value comes with it.
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void send(String type) {
        bus.onNext(type);
    }

    public void send(String type, int value) {
        bus.onNext(new Message(type, value));
    }

    public Observable<Object> toObserverable() {
        return bus;
    }
}
