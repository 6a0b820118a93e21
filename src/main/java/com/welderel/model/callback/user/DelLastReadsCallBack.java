package com.welderel.model.callback.user;

import java.util.List;

/**
 * The parameter is named excerptIds even though this reports deleted last reads.
 */
public interface DelLastReadsCallBack {
    void onDelLastReads(List<Integer> excerptIds, boolean isSuc);
}
