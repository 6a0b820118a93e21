/*
 * Topic search screen: shows matching topics with the query, or an error.
 */
package com.welderel.search.view;

import com.welderel.search.entity.Topics;

import java.util.List;

public interface TopicsView {
    void showTopics(List<Topics> topicses, String query);

    void showTopicsError(Throwable e);
}
