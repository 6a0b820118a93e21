package com.welderel.model;

import com.welderel.model.callback.sys.ActivateCallBack;
import com.welderel.model.callback.sys.AdCallBack;
import com.welderel.model.callback.sys.CheckAppUpdateCallBack;
import com.welderel.model.callback.sys.DownloadZipCallBack;
import com.welderel.model.callback.sys.FeedbackCallBack;
import com.welderel.model.callback.sys.QiNiuTokenCallBack;
import com.welderel.model.callback.sys.TTSCallBack;
import com.welderel.model.callback.sys.UploadFileCallBack;

/**
 * Every method is void and reports its outcome through the given callback.
 */
public interface SysModel {
    void checkAppUpdate(boolean isRemake, CheckAppUpdateCallBack checkAppUpdateCallBack);

    void activate(String invitationCode, ActivateCallBack activateCallBack);

    /**
     * pics arrives as a single String, not a list.
     */
    void feedbacks(String pics, String feedmes, String contact, FeedbackCallBack feedbackCallBack);

    void tts(String title, String item_type, TTSCallBack ttsCallBack);

    void getDownloadZip(DownloadZipCallBack downloadZipCallBack);

    void getQiNiuToken(QiNiuTokenCallBack qiNiuTokenCallBack);

    /**
     * Takes fileName, mFilePath and key as three separate strings.
     */
    void uploadFile(String fileName,String mFilePath,String key, UploadFileCallBack uploadFileCallBack);

    void getAd(int position,String reset, AdCallBack adCallBack);
}
