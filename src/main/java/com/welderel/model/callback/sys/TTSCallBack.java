/*
 * Hands back a single path string, and no failure method is declared.
 */
package com.welderel.model.callback.sys;

public interface TTSCallBack {
    void onTTS(String path);
}
