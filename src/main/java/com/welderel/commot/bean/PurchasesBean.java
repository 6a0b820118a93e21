/*
 * JSON model for one purchase record; article, subject and audio are all typed as ArticlesBean,
 * and any of them is null when absent.
 */
package com.welderel.commot.bean;

import java.io.Serializable;

public class PurchasesBean implements Serializable {

    public int id;
    public String type;
    public String title;
    public String price;
    public String begin_date;
    public String end_date;
    public String created_at;
    public ArticlesBean article;
    public ArticlesBean subject;
    public ArticlesBean audio;
    public String order_type ;
    public boolean isSel;
    public String is_bill;
}
