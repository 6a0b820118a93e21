package com.welderel.commot.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * The default EventBus. Registering twice (a base class and its subclass both register) and
 * unregistering an unregistered subscriber are no-ops.
 */
public class EventBusUtils {
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }
}
