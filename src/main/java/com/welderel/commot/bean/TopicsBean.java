/*
 * JSON model for a topic; from starts at 1 unless overwritten.
 */
package com.welderel.commot.bean;

import java.io.Serializable;

public class TopicsBean implements Serializable {

    public int id;
    public String name;
    public String topic_type;
    public int articles_count;
    public int from = 1;
}
