/*
 * Holds the column-list payload as one list of MagazineColumn entries. The list is returned as
 * stored, and is null if never set.
 */
package com.welderel.search.entity;

import java.util.List;

/**
 * 全文搜索标签列表
 */

public class SearchColumns {

    private List<MagazineColumn> parent_columns;


    public List<MagazineColumn> getParent_columns() {
        return parent_columns;
    }

    public void setParent_columns(List<MagazineColumn> parent_columns) {
        this.parent_columns = parent_columns;
    }






}
