package com.welderel.model;

import java.io.Serializable;

/** A province or city of the address picker; base_areaid names it in the city list URL. */
public class AreaModel implements Serializable {
    public String base_areaid;
    public String name;
}
