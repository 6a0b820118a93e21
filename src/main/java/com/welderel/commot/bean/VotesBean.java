/*
 * One vote with its category, title, total count, done flag and the list of VoteItemsBean options.
 */
package com.welderel.commot.bean;

import java.io.Serializable;
import java.util.List;

public class VotesBean implements Serializable {

    public int id;
    public String category;
    public String title;
    public int vote_times;

    public boolean is_done ;

   public List<VoteItemsBean> vote_items;
}
