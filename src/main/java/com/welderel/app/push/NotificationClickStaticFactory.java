/*
 * Supplies a new notification-click handler on each call: the concrete implementation wrapped in a
 * forwarding proxy.
 */
package com.welderel.app.push;

public class NotificationClickStaticFactory {
    public  static NotificationClickCallBack getInstance(){
        return new ProxyNotificationClick(new NotificationClickImpl());
    }
}
