/*
 * Parent column model where fastjson's @JSONField maps the plain JSON keys onto public fields with
 * an X suffix.
 */
package com.welderel.commot.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ParentColumnBean implements Serializable {

    @JSONField(name = "id")
    public int idX;
    @JSONField(name = "name")
    public String nameX;
    @JSONField(name = "articles_count")
    public int articles_countX;
    @JSONField(name = "followers_count")
    public int followers_countX;
    /**
     * weight and the three icon fields carry no annotation, so they bind to JSON keys of the same
     * name.
     */
    public int weight;
    @JSONField(name = "has_latest_articles")
    public boolean has_latest_articlesX;
    @JSONField(name = "updated_articles_count")
    public int updated_articles_countX;
    public String selected_mini_icon;
    public String default_mini_icon;
    public String icon;
}
