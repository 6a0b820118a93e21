/*
 * The method is named getStatistics, yet it receives only a user id string.
 */
package com.welderel.model.callback.user;

public interface MineUserBack {
    void getStatistics(String userId);
}
