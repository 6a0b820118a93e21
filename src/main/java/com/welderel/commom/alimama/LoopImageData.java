/*
 * Callback view that receives a list of loop image ads through getData.
 */
package com.welderel.commom.alimama;

import com.alimama.config.MMUAdInfo;
import com.welderel.commom.base.BaseView;

import java.util.List;

public interface LoopImageData extends BaseView {
    void getData(List<MMUAdInfo> list);
}
