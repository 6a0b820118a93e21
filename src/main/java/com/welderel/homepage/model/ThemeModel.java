/*
 * Contract for loading all articles of one theme by id, with no page parameter, giving the
 * subscriber the list.
 */
package com.welderel.homepage.model;

import android.content.Context;

import com.welderel.homepage.entity.Articles;

import java.util.List;

import rx.Subscriber;

public interface ThemeModel {


    public void loadThemeArticles(Context context, String token, int id, Subscriber<List<Articles>> subscriber);
}
