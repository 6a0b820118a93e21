/*
 * Hands a single AuthorsBean to the implementer, with no failure method.
 */
package com.welderel.model.callback.user;

import com.welderel.commot.bean.AuthorsBean;

public interface AuthorsCallBack {
    void onAuthors(AuthorsBean authorsBean);
}
