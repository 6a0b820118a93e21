package com.welderel.model.callback.user;

import java.util.List;

/**
 * Returns positions together with isSuc, tying the result to those list positions.
 */
public interface DelExcerptCallBack {
    void onDelExcerpt(List<Integer> positions, boolean isSuc);
}
