/*
 * Delivers a list of AudioNewBean items, with no failure method.
 */
package com.welderel.model.callback.home;

import com.welderel.commot.bean.AudioNewBean;

import java.util.List;

public interface AudioNewsCallBack {
    void getAudioNews(List<AudioNewBean> list);
}
