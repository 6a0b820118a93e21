/*
 * Wraps a list of ArticlesBean; getArticles returns a new empty list when none is set, so adding
 * to that result stores nothing in the bean.
 */
package com.welderel.commot.bean;

import java.util.ArrayList;
import java.util.List;

public class MusicPlayingBean {

    private List<ArticlesBean> articles;

    public List<ArticlesBean> getArticles() {
        return articles == null ? new ArrayList<>() : articles;
    }

    public void setArticles(List<ArticlesBean> articles) {
        this.articles = articles;
    }
}
