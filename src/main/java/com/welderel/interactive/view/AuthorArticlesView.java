/*
 * Callbacks that deliver an author's detail, that author's article list, or the error from loading
 * them.
 */
package com.welderel.interactive.view;

import com.welderel.interactive.entity.Article;
import com.welderel.interactive.entity.AuthorDetail;

import java.util.List;

public interface AuthorArticlesView {
    void showAuthorDetail(AuthorDetail authorDetail);
    void showAuthorArticles(List<Article> articles);
    void showAuthorArticlesFail(Throwable throwable);
}
