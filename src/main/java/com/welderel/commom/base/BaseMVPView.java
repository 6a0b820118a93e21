/*
 * View side of a model-view-presenter pair, which receives its presenter of type T through
 * setPresenter.
 */
package com.welderel.commom.base;

/**
 * mvp模式,view的基类
 *
 */

public interface BaseMVPView<T> {
    void setPresenter(T presenter);
}
