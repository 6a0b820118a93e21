package com.welderel.model;

import java.io.Serializable;

/** A province, city or district of /v5/provinces, /v5/cities/{id} and /v5/districts/{id}. */
public class AreaModel implements Serializable {
    public String name;
    /** The id the next level is asked for with. */
    public String base_areaid;
}
