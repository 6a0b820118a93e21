/*
 * Declares the user-profile operations. These cover the current user and their statistics,
 * followed authors and their articles, excerpts, reading history, invoices, votes, collections,
 * follows, purchases and profile edits. Each method returns void and takes its callback last.
 * CollectionCallBack and FollowCallBack are imported from the user callback package.
 */
package com.welderel.model;

import com.welderel.model.callback.user.AuthorsAllCallBack;
import com.welderel.model.callback.user.AuthorsArticlesCallBack;
import com.welderel.model.callback.user.AuthorsCallBack;
import com.welderel.model.callback.user.ChangeUserInfoCallBack;
import com.welderel.model.callback.user.CollectionCallBack;
import com.welderel.model.callback.user.CreateExcerptCallBack;
import com.welderel.model.callback.user.DelExcerptCallBack;
import com.welderel.model.callback.user.DelLastReadsCallBack;
import com.welderel.model.callback.user.ExcerptsCallBack;
import com.welderel.model.callback.user.FollowCallBack;
import com.welderel.model.callback.user.InvoicesCallBack;
import com.welderel.model.callback.user.InvoicesDetailCallBack;
import com.welderel.model.callback.user.LastReadsCallBack;
import com.welderel.model.callback.user.MineUserBack;
import com.welderel.model.callback.user.PurchasesCallBack;
import com.welderel.model.callback.user.StatisticsCallBack;
import com.welderel.model.callback.user.VoteCallBack;

import java.util.LinkedHashMap;
import java.util.List;

public interface UserModel {

    /**
     * usersme and statistics take only their callbacks.
     */
    void usersme(MineUserBack mineUserBack);

    void statistics(StatisticsCallBack statisticsCallBack);


    void authors(String type, AuthorsCallBack authorsCallBack);

    /**
     * The type String comes before the page p here, while lastreads takes p before type.
     */
    void authorsArticles(String type, int p, AuthorsArticlesCallBack authorsArticlesCallBack);

    void authorsAll(int p, AuthorsAllCallBack authorsAllCallBack);

    void createExcerpt(int id, String content, String comment, boolean is_public, CreateExcerptCallBack createExcerptCallBack);

    /**
     * Overload without comment and is_public. Both forms share the name, so callers pick by
     * argument count.
     */
    void createExcerpt(int id, String content, CreateExcerptCallBack createExcerptCallBack);

    void lastreads(int p, String type, LastReadsCallBack lastReadsCallBack);

    /**
     * invoices and changeUserInfo take their fields as a LinkedHashMap, which keeps entries in
     * insertion order.
     */
    void invoices(LinkedHashMap<String, Object> map, InvoicesCallBack invoicesCallBack);

    void invoicesDetail(String id, InvoicesDetailCallBack invoicesDetailCallBack);

    void getVotes(int p, VoteCallBack voteCallBack);

    /**
     * type is a String. CollectionCallBack here is the user package's, not
     * follow's.
     */
    void getCollection(int page, String type, CollectionCallBack collectionCallBack);

    void getFollows(int page, String follow_type, FollowCallBack followCallBack);

    void getExcerpts(int p, ExcerptsCallBack excerptsCallBack);

    /**
     * type and page are both ints, so swapping them still compiles.
     */
    void getPurchases(int type, int page, PurchasesCallBack purchasesCallBack);

    /**
     * id is an untyped Object and pos a List of Integer. type is a separate String beside
     * pos.
     */
    void delLastReads(Object id, List<Integer> pos, String type, DelLastReadsCallBack delLastReadsCallBack);

    /**
     * delExcerpt has the same id and pos shape as delLastReads, minus the type String.
     */
    void delExcerpt(Object id, List<Integer> pos, DelExcerptCallBack delExcerptCallBack);

    void changeUserInfo(LinkedHashMap<String, Object> map, ChangeUserInfoCallBack changeUserInfoCallBack);

}
