/*
 * Serializable holder for one int id, set by the constructor.
 */
package com.welderel.commot.bean.event;

import java.io.Serializable;

public class ChangeMusicArticleEvent implements Serializable {

    public int id;

    public ChangeMusicArticleEvent(int id) {
        this.id = id;
    }
}
