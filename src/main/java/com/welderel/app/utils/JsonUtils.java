package com.welderel.app.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/** Gson with maps kept in insertion order and no HTML escaping (the text goes into a sign string). */
public class JsonUtils {
    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
