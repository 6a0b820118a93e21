// Stand-in for the Baidu location SDK: a point of interest near a fix (the stand-in never has any).
package com.baidu.location;

public class Poi {
    private String name;
    private double rank;

    public String getName() {
        return name;
    }

    public double getRank() {
        return rank;
    }
}
