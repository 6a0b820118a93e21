/*
 * JSON model for a magazine issue, numbered by year, month and day, with prices as strings and an
 * optional downloadZipInfo.
 */
package com.welderel.commot.bean;

import java.io.Serializable;

/**
 * 杂志的实体
 */
public class MagazineBean implements Serializable {

    public String summary;
    public int id;
    public String type;
    public String cover_url;
    public String cover_gif_url;
    /**
     * downloadZipInfo starts null and is never filled by this class.
     */
    public DownloadZipInfo downloadZipInfo = null;
    public String package_path;
    public String name;
    public int maga_all_number;
    public int maga_year_number;
    public int maga_year;
    public int maga_month;
    public int maga_day;
    public String price;
    public String display_time;
    public String vip_price;
    public int articles_count;
    /**
     * audio_duration is a string here, while ArticlesBean keeps audio_duration as an int.
     */
    public String audio_duration;
    public boolean is_jurisdiction;
    //pdf 的下载地址
    public String pdf_url;
    public String listing_name; //上架周刊名称

}
