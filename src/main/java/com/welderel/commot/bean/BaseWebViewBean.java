/*
 * Carries the settings for one web page screen: URL, title, jump status and display flags.
 * BaseDsBridgeActivity passes it as a Serializable intent extra and also builds it from JSON with
 * Gson when a page asks to navigate.
 */
package com.welderel.commot.bean;

import java.io.Serializable;

public class BaseWebViewBean implements Serializable {
    /**
     * 文章ID
     */
    private String beautyNewArticleId;

    /**
     * Every String getter in this class returns "" in place of null, so callers can use isEmpty
     * without a separate null check.
     */
    public String getBeautyNewArticleId() {
        return beautyNewArticleId == null ? "" : beautyNewArticleId;
    }

    public void setBeautyNewArticleId(String beautyNewArticleId) {
        this.beautyNewArticleId = beautyNewArticleId;
    }

    /**
     * 是否直接回到最后一页
     */
    private boolean isNeedDirectLastPage;

    public boolean isNeedDirectLastPage() {
        return isNeedDirectLastPage;
    }

    public void setNeedDirectLastPage(boolean isNeedDirectLastPage) {
        this.isNeedDirectLastPage = isNeedDirectLastPage;
    }

    /**
     * 是否显示标题栏
     */
    private boolean isNeedShowTitle;

    public boolean isNeedShowTitle() {
        return isNeedShowTitle;
    }

    public void setNeedShowTitle(boolean isNeedShowTitle) {
        this.isNeedShowTitle = isNeedShowTitle;
    }

    /**
     * 标题
     */
    private String titleName;

    public String getTitleName() {
        return titleName == null ? "" : titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }
    /**
     * H5连接
     */
    private String webUrl;

    public String getWebUrl() {
        return webUrl == null ? "" : webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    // 跳转的状态码
    private String pageStatus;

    /**
     * jumpPageChange acts only on "0" and "1"; an unset status becomes "" and matches neither.
     */
    public String getPageStatus() {
        return pageStatus == null ? "" : pageStatus;
    }

    public void setPageStatus(String pageStatus) {
        this.pageStatus = pageStatus;
    }

    private String pageTitle;

    public String getPageTitle() {
        return pageTitle == null ? "" : pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    private String pageUrl;

    public String getPageUrl() {
        return pageUrl == null ? "" : pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    @Override
    public String toString() {
        // Reads the raw fields rather than the getters, so an unset pageTitle or pageUrl prints as
        // null, and the other fields are left out.
        return "BaseWebViewBean{" +
                "pageTitle='" + pageTitle + '\'' +
                ", pageUrl='" + pageUrl + '\'' +
                '}';
    }
}
