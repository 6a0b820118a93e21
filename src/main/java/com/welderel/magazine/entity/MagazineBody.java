/*
 * Holds one Magazine in a data field, with a plain getter and setter and no other logic.
 */
package com.welderel.magazine.entity;

import com.welderel.interactive.entity.Magazine;

public class MagazineBody {
    private Magazine data;

    public Magazine getData() {
        return data;
    }

    public void setData(Magazine data) {
        this.data = data;
    }
}
