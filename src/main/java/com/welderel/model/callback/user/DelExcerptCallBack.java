package com.welderel.model.callback.user;

import java.util.List;

/**
 * Returns excerptIds together with isSuc, tying the result to those ids.
 */
public interface DelExcerptCallBack {
    void onDelExcerpt(List<Integer> excerptIds, boolean isSuc);
}
