package com.welderel.commot.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Audio list reply: {data:[ArticlesBean]}.
 */
public class ProgrammeBean {
    private List<ArticlesBean> data;

    /**
     * On null it returns a fresh empty list each call, so additions to it are lost.
     */
    public List<ArticlesBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public void setData(List<ArticlesBean> data) {
        this.data = data;
    }
}
