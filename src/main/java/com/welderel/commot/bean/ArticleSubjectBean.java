/*
 * Subject record read from JSON by fastjson, where the @JSONField names map plain JSON keys such
 * as id, summary and cover_url onto fields with an X suffix. String getters return "" instead of
 * null, so callers can use them without null checks. Numeric prices stay 0.0 when the JSON has no
 * value for them.
 */
package com.welderel.commot.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ArticleSubjectBean implements Serializable {

    @JSONField(name = "summary")
    private String summaryX;
    @JSONField(name = "id")
    private int idX;
    @JSONField(name = "cover_url")
    private String cover_urlX;
    private String name;
    @JSONField(name = "display_time")
    private String display_timeX;
    /**
     * price and vip_price also have no annotation and bind to keys of the same name; both read 0.0
     * if the JSON omits them.
     */
    private double price;
    private double vip_price;
    @JSONField(name = "share_url")
    private String share_urlX;

    public String getSummaryX() {
        return summaryX == null ? "" : summaryX;
    }

    public void setSummaryX(String summaryX) {
        this.summaryX = summaryX;
    }

    public String getCover_urlX() {
        return cover_urlX == null ? "" : cover_urlX;
    }

    public void setCover_urlX(String cover_urlX) {
        this.cover_urlX = cover_urlX;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getShare_urlX() {
        return share_urlX == null ? "" : share_urlX;
    }

    public void setShare_urlX(String share_urlX) {
        this.share_urlX = share_urlX;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIdX() {
        return idX;
    }

    public void setIdX(int idX) {
        this.idX = idX;
    }

    public double getVip_price() {
        return vip_price;
    }

    public void setVip_price(double vip_price) {
        this.vip_price = vip_price;
    }

    public String getDisplay_timeX() {
        return display_timeX == null ? "" : display_timeX;
    }

    public void setDisplay_timeX(String display_timeX) {
        this.display_timeX = display_timeX;
    }
}
