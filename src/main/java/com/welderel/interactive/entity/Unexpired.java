package com.welderel.interactive.entity;

/**
 * A running subscription period.
 */
public class Unexpired {
    private String begin_date;
    private String end_date;
    private float precent;

    /** The share of the period gone, 0 to 1: the adapter weighs its bar with it. */
    public float getPrecent() {
        return precent;
    }
    public String getBegin_date() {
        return begin_date;
    }

    public String getEnd_date() {
        return end_date;
    }
}
