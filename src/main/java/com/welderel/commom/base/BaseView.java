package com.welderel.commom.base;

/**
 * Contract for views that are told about a failed access through a Throwable.
 */
public interface BaseView {
    void accessError(Throwable e);
}
