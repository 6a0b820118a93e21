/*
 * Serializable pair of a column id and a follow flag, both set by the constructor.
 */
package com.welderel.commot.bean.event;

import java.io.Serializable;

public class ColumnFollow implements Serializable {
    public boolean isFollow;
    public String id;

    public ColumnFollow(String id, boolean isFollow) {
        this.id = id;
        this.isFollow = isFollow;
    }
}
