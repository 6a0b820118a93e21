package com.welderel.commot.bean;

import java.io.Serializable;

/**
 * A subject or magazine product offered for sale.
 */
public class SubscrFirstBean implements Serializable {
    private String name;
    private String description;
    private String price;
    private String price_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice_id() {
        return price_id;
    }

    public void setPrice_id(String price_id) {
        this.price_id = price_id;
    }
}
