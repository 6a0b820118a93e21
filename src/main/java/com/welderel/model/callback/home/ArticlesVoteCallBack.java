/*
 * Reports a success flag together with a list of VotesBean items.
 */
package com.welderel.model.callback.home;

import com.welderel.commot.bean.VotesBean;

import java.util.List;

public interface ArticlesVoteCallBack {
    void onArticlesVote(boolean isSuc, List<VotesBean> votesBeans);
}
