/*
 * Passes name, image URL, content, follow state and outcome as separate arguments.
 */
package com.welderel.model.callback.search;

public interface SearchTagDetailCallBack {
    void getDetail(String name, String imgUrl, String content, boolean isFollow, boolean isSuc);
}
