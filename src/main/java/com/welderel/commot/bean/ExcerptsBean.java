/*
 * JSON model for an excerpt, tied to its article through article_id and article_title.
 */
package com.welderel.commot.bean;

import java.io.Serializable;

public class ExcerptsBean implements Serializable {

    public int id;
    public String article_type;
    public String display_time;
    public String content;
    public String comment_content;
    public String article_title;
    /**
     * lineCount and isOpen start at 0 and false, and isSel is explicitly false; nothing in this
     * class changes them.
     */
    public int lineCount;
    public boolean isOpen;
    public boolean isSel = false;
    public int article_id;
}
