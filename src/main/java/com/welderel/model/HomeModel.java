/*
 * Declares the home-screen data operations: the paged home feed, banners, article fetches, audio
 * news, themed article directories, recommendations and article votes. Every method except
 * setHomeBean returns void and hands results to a callback passed last.
 */
package com.welderel.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.welderel.commot.bean.HomeBean;
import com.welderel.model.callback.home.ArticleDirectoryCallBack;
import com.welderel.model.callback.home.ArticlesCallBack;
import com.welderel.model.callback.home.ArticlesTwoCallBack;
import com.welderel.model.callback.home.ArticlesVoteCallBack;
import com.welderel.model.callback.home.AudioNewsCallBack;
import com.welderel.model.callback.home.BannerCallBack;
import com.welderel.model.callback.home.HomeCallBack;
import com.welderel.model.callback.home.RecommendCallBack;

import java.util.List;

public interface HomeModel {

    /**
     * The page number p comes before the callback.
     */
    void getHome(int p, HomeCallBack homeCallBack);

    void getBanner(String position, BannerCallBack bannerCallBack);

    /**
     * articles and articlestwo share the same int id parameter but report through different
     * callback types.
     */
    void articles(int id,ArticlesCallBack articlesCallBack);

    void articlestwo(int id,ArticlesTwoCallBack articlesTwoCallBack);

    void audioNews(String reset, AudioNewsCallBack audioNewsCallBack);

    void themeSubjectArticle(int id, int mode, ArticleDirectoryCallBack articleDirectoryCallBack);

    void recommendations(int id, RecommendCallBack callBack);
    /**
     * setHomeBean is the only member here without a callback. It takes a fastjson JSONObject
     * section together with a List of HomeBean.
     */
    void setHomeBean(JSONObject section, List<HomeBean> list);

    /**
     * vote_item_ids is a fastjson JSONArray, so callers and implementations both depend on that
     * library's type.
     */
    void articlesVotes(int id, int voteId, String category,JSONArray vote_item_ids, ArticlesVoteCallBack articlesVoteCallBack);
}
