/*
 * Extends BaseView with one callback that delivers a single SubscriptionType.
 */
package com.welderel.interactive.view;

import com.welderel.commom.base.BaseView;
import com.welderel.interactive.entity.SubscriptionType;

public interface SubscriptionTypeView extends BaseView{
    void showSubscription(SubscriptionType subscriptionType);
}
