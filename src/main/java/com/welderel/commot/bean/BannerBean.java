/*
 * JSON model for one banner slot; it mixes magazine issue numbers, separate cover images for
 * magazine, subject and theme, and a target given by the pair bannerable_type and bannerable_id.
 */
package com.welderel.commot.bean;

import java.io.Serializable;

public class BannerBean implements Serializable {
    public int id;
    public String cover_url;
    public String cover_gif_url;
    public String title;
    public int position;
    public int articles_count;
    public String subtitle;
    public String summary;
    public String name;
    public int maga_all_number;
    public int maga_year_number;
    public int maga_year;
    public int maga_day;
    public int maga_month;
    public String category;

    /**
     * purchased and is_jurisdiction have no initializer and read false when the payload leaves
     * them out.
     */
    public boolean purchased ;

    public String magazine_cover_url;
    public String subject_cover_url;
    public String theme_cover_url;

    public String bannerable_type;
    public int bannerable_id;
    public String clickUrl;
    public String display_time;
    /** Reading-challenge banners: the image, the challenge and whether the user joined it. */
    public String picture;
    public int readActivityId;
    public boolean isSign;
    public boolean is_jurisdiction;


}
