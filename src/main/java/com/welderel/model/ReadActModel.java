package com.welderel.model;

/**
 * A reading challenge as the challenge lists show it. content is HTML; isSign tells whether the
 * user has joined it.
 */
public class ReadActModel {
    public int id;
    public String name;
    public String picture;
    public String content;
    public boolean isSign;
    /** Days until the challenge ends; zero or less once it has ended. */
    public int waitEndDay;
}
