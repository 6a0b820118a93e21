package com.welderel.interactive.entity;

/**
 * A running subscription period.
 */
public class Unexpired {
    private String begin_date;
    private String end_date;
    private int precent;

    /** How much of the period has gone, in percent. */
    public int getPrecent() {
        return precent;
    }
    public String getBegin_date() {
        return begin_date;
    }

    public String getEnd_date() {
        return end_date;
    }
}
