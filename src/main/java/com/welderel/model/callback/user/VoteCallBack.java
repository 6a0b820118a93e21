package com.welderel.model.callback.user;

import com.welderel.commot.bean.VoteBean;

import java.util.List;

/**
 * Success is paged and includes total, while failure passes code alone.
 */
public interface VoteCallBack {
    void getVotes(int page, List<VoteBean> list, boolean pageEnd, int total);
    void getVotesFail(int code);
}
