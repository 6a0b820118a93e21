/*
 * Callbacks used to ask the browser's bottom bar to slide into or out of view.
 */
package com.welderel.commom.browser;

/**
 * 底部隐藏和显示的接口
 *
 */

public interface BrowserBottomListener {
    void showBottom();
    void hiddenBottom();
}
