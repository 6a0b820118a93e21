/*
 * Declares the search operations. They cover free-text and tag search, paged listings of columns,
 * topics, music and singles, topic and column details with their article pages, and hot tags. Each
 * method returns void and takes its callback last.
 */
package com.welderel.model;

import com.welderel.model.callback.search.ColumnsCallBack;
import com.welderel.model.callback.search.HotTagCallBack;
import com.welderel.model.callback.search.SearchCallBack;
import com.welderel.model.callback.search.SearchMusicCallBack;
import com.welderel.model.callback.search.SearchTagDetailCallBack;
import com.welderel.model.callback.search.SearchTagListCallBack;
import com.welderel.model.callback.search.SinglesCallBack;
import com.welderel.model.callback.search.TopicsCallBack;

public interface SearchModel {


    /**
     * search takes the page first, then the query text and its query_type ("tag" searches tags).
     */
    void search(int page,String query, String query_type, SearchCallBack searchCallBack);

    /**
     * v4tags reports through the same SearchCallBack type as search.
     */
    void v4tags(int page, String keyword, SearchCallBack searchCallBack);

    void columns(int page, ColumnsCallBack columnsCallBack);

    void topics(int page, TopicsCallBack topicsCallBack);

    void music(int page, SearchMusicCallBack searchMusicCallBack);

    void singles(int page, SinglesCallBack singlesCallBack);

    /**
     * topicsDetail and columnsDetail share SearchTagDetailCallBack, and topicsArticles and
     * columnsArticles share SearchTagListCallBack, so one callback implementation can serve either
     * kind.
     */
    void topicsDetail(String id, SearchTagDetailCallBack searchTagDetailCallBack);

    void topicsArticles(int page, String tag_id, SearchTagListCallBack searchColumnsListCallBack);

    void columnsDetail(String id, SearchTagDetailCallBack searchTagDetailCallBack);

    void columnsArticles(int page, String tag_id, SearchTagListCallBack searchColumnsListCallBack);

    /**
     * getHotTag is the only search call that takes nothing besides its callback.
     */
    void getHotTag(HotTagCallBack hotTagCallBack);
}
