/*
 * Callback contract for delivering the home page's column navigation entries to a view.
 */
package com.welderel.homepage.view;

import com.welderel.commom.base.BaseView;
import com.welderel.homepage.entity.FirstPageInfos;

import java.util.List;

public interface FirstPageView extends BaseView {

  // 显示首页栏目导航
  void showFirstPageInfos(List<FirstPageInfos> infoList);

}
