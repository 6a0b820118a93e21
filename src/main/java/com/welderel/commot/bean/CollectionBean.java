/*
 * Wraps one ArticlesBean together with its own record id and a created_at time.
 */
package com.welderel.commot.bean;

import java.io.Serializable;

public class CollectionBean implements Serializable {

    public int id;
    public String created_at;
    public ArticlesBean article;

}
