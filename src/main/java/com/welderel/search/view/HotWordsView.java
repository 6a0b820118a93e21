/*
 * Screen contract for displaying an array of hot search words.
 */
package com.welderel.search.view;

import com.welderel.commom.base.BaseView;

public interface HotWordsView extends BaseView {
    void showHotWords(String[] hotWords);
}
