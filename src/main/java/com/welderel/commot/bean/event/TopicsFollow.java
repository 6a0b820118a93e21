/*
 * Serializable pair of a topic id and a follow flag, both set by the constructor.
 */
package com.welderel.commot.bean.event;

import java.io.Serializable;

public class TopicsFollow implements Serializable {
    public boolean isFollow;
    public String id;

    public TopicsFollow(String id, boolean isFollow) {
        this.id = id;
        this.isFollow = isFollow;
    }
}
