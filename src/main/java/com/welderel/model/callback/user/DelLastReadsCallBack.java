package com.welderel.model.callback.user;

import java.util.List;

/**
 * positions holds the list positions of the deleted last reads.
 */
public interface DelLastReadsCallBack {
    void onDelLastReads(List<Integer> positions, boolean isSuc);
}
