/*
 * Wrapper whose data field holds the single article returned by getMagazineDetail calls.
 */
package com.welderel.magazine.data;

public class MagazineDetailBody {
    private MagazineDetail data;

    public MagazineDetail getData() {
        return data;
    }

    public void setData(MagazineDetail data) {
        this.data = data;
    }
}
