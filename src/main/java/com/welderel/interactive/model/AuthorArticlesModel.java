/*
 * Declares two author loads, a paged article list and an author detail. Each one delivers its
 * result to the given RxJava Subscriber instead of returning it.
 */
package com.welderel.interactive.model;

import android.content.Context;

import com.welderel.interactive.entity.Article;
import com.welderel.interactive.entity.AuthorDetail;

import java.util.List;

import rx.Subscriber;

public interface AuthorArticlesModel {
    void loadAuthorArticles(Context context, int id, int page, int per, Subscriber<List<Article>> subscriber);

    void loadAuthorDetail(Context context,String token,int author_id, Subscriber<AuthorDetail> subscriber);

}
