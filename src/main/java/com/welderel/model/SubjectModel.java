package com.welderel.model;

import java.io.Serializable;

/** A subject (theme) a list can be narrowed to; SubjectAdapter shows its name. */
public class SubjectModel implements Serializable {
    public String name;
}
