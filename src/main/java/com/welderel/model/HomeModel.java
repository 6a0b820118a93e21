package com.welderel.model;

import com.alibaba.fastjson.JSONArray;
import com.welderel.model.callback.home.ArticleDirectoryCallBack;
import com.welderel.model.callback.home.ArticlesCallBack;
import com.welderel.model.callback.home.ArticlesTwoCallBack;
import com.welderel.model.callback.home.ArticlesVoteCallBack;
import com.welderel.model.callback.home.AudioNewsCallBack;
import com.welderel.model.callback.home.BannerCallBack;
import com.welderel.model.callback.home.HomeCallBack;
import com.welderel.model.callback.home.RecommendCallBack;

/**
 * Every method is void and answers through its callback.
 */
public interface HomeModel {

    void getHome(int p, HomeCallBack homeCallBack);

    void getBanner(String position, BannerCallBack bannerCallBack);

    void articles(int p,ArticlesCallBack articlesCallBack);

    void articlestwo(int p,ArticlesTwoCallBack articlesTwoCallBack);

    void audioNews(String reset, AudioNewsCallBack audioNewsCallBack);

    void themeSubjectArticle(int id, int page, ArticleDirectoryCallBack articleDirectoryCallBack);

    void recommendations(int p, RecommendCallBack bannerCallBack);
    void setHomeBean(com.alibaba.fastjson.JSONObject section, java.util.List<com.welderel.commot.bean.HomeBean> list);

    /**
     * voteResults is a fastjson JSONArray, so callers and implementations both depend on that
     * library's type.
     */
    void articlesVotes(int articleId, int question_id, String votes,JSONArray voteResults, ArticlesVoteCallBack articlesVoteCallBack);
}
