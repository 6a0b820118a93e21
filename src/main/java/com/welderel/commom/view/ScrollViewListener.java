/*
 * Callback receiving the new and old horizontal and vertical scroll offsets.
 */
package com.welderel.commom.view;

public interface ScrollViewListener {

    void onScrollChanged(int l, int t, int oldl, int oldt);


}
