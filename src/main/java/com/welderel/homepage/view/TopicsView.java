/*
 * Callback contract for delivering a list of topics to a view.
 */
package com.welderel.homepage.view;

import com.welderel.commom.base.BaseView;
import com.welderel.magazine.entity.Topic;

import java.util.List;

public interface TopicsView extends BaseView {

	// 显示专题列表
	void showTopics(List<Topic> topicList);
}
