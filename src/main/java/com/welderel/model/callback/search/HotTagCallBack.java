/*
 * Delivers a plain list of strings, and no failure method exists.
 */
package com.welderel.model.callback.search;

import java.util.List;

public interface HotTagCallBack {
    void getHotTag(List<String> list);
}
