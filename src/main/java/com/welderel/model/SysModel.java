/*
 * Declares system-level operations: update checks, activation by invitation code, feedback,
 * text-to-speech, zip download, Qiniu upload token and file upload, and ads. Each method returns
 * void and takes its callback last.
 */
package com.welderel.model;

import com.welderel.model.callback.sys.ActivateCallBack;
import com.welderel.model.callback.sys.AdCallBack;
import com.welderel.model.callback.sys.CheckAppUpdateCallBack;
import com.welderel.model.callback.sys.DownloadZipCallBack;
import com.welderel.model.callback.sys.FeedbackCallBack;
import com.welderel.model.callback.sys.QiNiuTokenCallBack;
import com.welderel.model.callback.sys.TTSCallBack;
import com.welderel.model.callback.sys.UploadFileCallBack;

public interface SysModel {
    /**
     * isRemake is the only argument besides the callback.
     */
    void checkAppUpdate(boolean isRemake, CheckAppUpdateCallBack checkAppUpdateCallBack);

    void activate(String invitationCode, ActivateCallBack activateCallBack);

    /**
     * contact, email and content arrive as three separate strings.
     */
    void feedbacks(String contact, String email, String content, FeedbackCallBack feedbackCallBack);

    void tts(String key, String text, TTSCallBack ttsCallBack);

    /**
     * getDownloadZip and getQiNiuToken take nothing but their callbacks.
     */
    void getDownloadZip(DownloadZipCallBack downloadZipCallBack);

    void getQiNiuToken(QiNiuTokenCallBack qiNiuTokenCallBack);

    /**
     * Takes filePath, token and name as three separate strings.
     */
    void uploadFile(String filePath,String token,String name, UploadFileCallBack uploadFileCallBack);

    /**
     * position is an int and reset a String, given in that order before the callback.
     */
    void getAd(int position,String reset, AdCallBack adCallBack);
}
