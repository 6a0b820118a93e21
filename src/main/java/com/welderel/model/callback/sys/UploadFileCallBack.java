/*
 * Reports a boolean outcome together with an image URL string.
 */
package com.welderel.model.callback.sys;

public interface UploadFileCallBack {
    void uploadFile(boolean isSuc, String imgUrl);

}
