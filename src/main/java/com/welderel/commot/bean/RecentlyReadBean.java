/*
 * Wraps one ArticlesBean with a record id, a read count, a created time and an isSel flag.
 */
package com.welderel.commot.bean;

import java.io.Serializable;

public class RecentlyReadBean implements Serializable {

    public int id;
    public int read_times;
    public String created_at;
    public boolean isSel;
    public ArticlesBean article;
}
