package com.welderel.commot.bean;

import java.util.List;

/**
 * Trial-reading page of a subject: {data:{articles:[...]}}.
 */
public class BasisBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public List<ArticlesBean> articles;
    }
}
