/*
 * Returns one fixed base URL string that ends with a slash; every call returns the same literal.
 */
package com.welderel.commot.utils;

public class UrlUtils {

    public static String getImgUrl() {
        return "https://imgcdn.example/uppics/slides/";
    }
}
