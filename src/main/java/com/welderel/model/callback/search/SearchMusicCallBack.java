/*
 * Reuses the getSearchTag name but delivers ArticlesBean items keyed by tagId.
 */
package com.welderel.model.callback.search;

import com.welderel.commot.bean.ArticlesBean;

import java.util.List;

public interface SearchMusicCallBack {
    void getSearchTag(int tagId, List<ArticlesBean> list, boolean pageEnd, int total);
}
