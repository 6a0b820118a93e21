package com.welderel.commot.help;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class FastJson {
    /** A JSON array text as a list of beans; null or empty text gives an empty list. */
    public static <T> List<T> toJsonArr(String json, Class<T> clazz) {
        List<T> list = json == null || json.trim().isEmpty() ? null : JSON.parseArray(json, clazz);
        return list != null ? list : new ArrayList<>();
    }

    /** Through the parser, which (unlike JSONArray.toJavaList) fills List<?> fields. */
    public static <T> List<T> toJsonArr(JSONArray array, Class<T> clazz) {
        return array == null ? new ArrayList<>() : toJsonArr(array.toJSONString(), clazz);
    }
}
