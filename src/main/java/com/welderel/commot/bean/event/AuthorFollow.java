/*
 * Serializable pair of an author id and a follow flag, both set by the constructor.
 */
package com.welderel.commot.bean.event;

import java.io.Serializable;

public class AuthorFollow implements Serializable {
    public boolean isFollow;
    public String id;

    public AuthorFollow(String id, boolean isFollow) {
        this.id = id;
        this.isFollow = isFollow;
    }
}
