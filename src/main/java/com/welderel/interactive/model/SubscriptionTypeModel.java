/*
 * Declares one load of the subscription type for a token, delivered through a Subscriber.
 */
package com.welderel.interactive.model;

import android.content.Context;

import com.welderel.interactive.entity.SubscriptionType;

import rx.Subscriber;

public interface SubscriptionTypeModel {
   void loadSubscriptionType(Context context,String token,Subscriber<SubscriptionType> subscriber);
}
