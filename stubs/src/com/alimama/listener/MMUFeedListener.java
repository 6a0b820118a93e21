// Stand-in for the Alimama MMU ad SDK: the feed ad callbacks.
package com.alimama.listener;

import com.alimama.config.MMUAdInfo;

import java.util.List;

public interface MMUFeedListener {
    void onRequestFeedAdSuccess(String slotId, List<MMUAdInfo> ads);

    void onRequestFeedAdFail(String slotId, int code);

    void onClicked(String slotId);
}
