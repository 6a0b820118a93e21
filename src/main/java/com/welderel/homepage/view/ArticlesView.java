/*
 * Callback contract for delivering a list of articles with their publish date to a view.
 */
package com.welderel.homepage.view;

import com.welderel.commom.base.BaseView;
import com.welderel.homepage.entity.Articles;

import java.util.List;

public interface ArticlesView extends BaseView {

	// 显示章节信息列表
	void showArticles(List<Articles> articles, String publishDate);
}
