/*
 * One search hit: a type name and an id, plus the matched content as an ArticlesBean.
 */
package com.welderel.commot.bean;

import java.io.Serializable;

public class SearchBean implements Serializable {

    public String searchable_type;
    public int searchable_id;
    public ArticlesBean content;

}
