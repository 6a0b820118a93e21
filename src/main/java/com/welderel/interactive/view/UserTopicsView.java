/*
 * Callbacks that report a loaded list of Topics or the error from loading it.
 */
package com.welderel.interactive.view;

import com.welderel.interactive.entity.Topics;

import java.util.List;

public interface UserTopicsView {
    void showTopicsSuccess(List<Topics> topics);

    void showTopicsFail(Throwable throwable);
}
