package com.welderel.interactive.entity;

import java.util.List;

/**
 * The user's subscription periods, running and ended.
 */
public class SubscriptionType {
    private List<Unexpired> unexpired;
    private List<Expired> expired;

    public List<Unexpired> getUnexpired() {
        return unexpired;
    }

    public List<Expired> getExpired() {
        return expired;
    }
}
