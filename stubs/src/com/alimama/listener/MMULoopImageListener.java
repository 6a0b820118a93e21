// Stand-in for the Alimama MMU ad SDK: the loop image ad callbacks.
package com.alimama.listener;

import com.alimama.config.MMUAdInfo;

import java.util.List;

public interface MMULoopImageListener {
    void onRequestAdSuccess(String slotId, List<MMUAdInfo> ads);

    void onRequestAdFail(String slotId, int code);

    void onClicked(String slotId);
}
