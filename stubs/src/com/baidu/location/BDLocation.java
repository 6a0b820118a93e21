// Stand-in for the Baidu location SDK (a location device): a location result. The stand-in only ever makes
// "no fix" results, so every getter but getTime/getLocType answers null or 0.
package com.baidu.location;

import java.util.List;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private final String time;
    private final int locType;

    BDLocation(String time, int locType) {
        this.time = time;
        this.locType = locType;
    }

    public String getTime() {
        return time;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return 0;
    }

    public double getLongitude() {
        return 0;
    }

    public double getAltitude() {
        return 0;
    }

    public float getRadius() {
        return 0;
    }

    public float getSpeed() {
        return 0;
    }

    public float getDirection() {
        return 0;
    }

    public int getSatelliteNumber() {
        return 0;
    }

    public int getOperators() {
        return 0;
    }

    public String getCity() {
        return null;
    }

    public String getAddrStr() {
        return null;
    }

    public String getLocationDescribe() {
        return null;
    }

    public List<Poi> getPoiList() {
        return null;
    }
}
