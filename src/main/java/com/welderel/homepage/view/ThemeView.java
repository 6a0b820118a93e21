/*
 * Callback contract for delivering a theme's list of articles to a view.
 */
package com.welderel.homepage.view;

import com.welderel.commom.base.BaseView;
import com.welderel.homepage.entity.Articles;

import java.util.List;

public interface ThemeView extends BaseView {

  // 显示主题文章列表
  void showThemeArticles(List<Articles> articlesList);

}
