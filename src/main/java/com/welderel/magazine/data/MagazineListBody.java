/*
 * Response wrapper whose data list holds the columns returned by getMagazineList.
 */
package com.welderel.magazine.data;

import java.util.List;

public class MagazineListBody {
    private List<MagazineListColumn> data;

    public List<MagazineListColumn> getData() {
        return data;
    }

    public void setData(List<MagazineListColumn> data) {
        this.data = data;
    }
}
