package com.welderel.interactive.entity;

/**
 * An ended subscription period.
 */
public class Expired {
    private String begin_date;
    private String end_date;

    public String getBegin_date() {
        return begin_date;
    }

    public String getEnd_date() {
        return end_date;
    }
}
