/*
 * One option of a vote with its vote count, an int percent and an is_selected flag.
 */
package com.welderel.commot.bean;

import java.io.Serializable;

public class VoteItemsBean implements Serializable {

    public int id;
    public String title;
    public int vote_times;
    public String summary;
    public String cover_url;
    public int percent ;
    public boolean is_selected  ;
}
