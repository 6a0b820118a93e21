/*
 * Declares following and unfollowing a target by type and id, and loading a user's topics page by
 * page.
 */
package com.welderel.interactive.presenter;

import android.content.Context;

public interface FollowPresenter {
    void loadFollow(Context context, String token, String type, int id);
    void loadUserTopics(Context context, String token, int id, String type, int page, int per);
    void loadFollowDelete(Context context, String token, String type, int id);
}
