// Stand-in for the Changyan comment SDK (not on Maven Central): the SDK's error.
package com.sohu.cyan.android.sdk.exception;

public class CyanException extends Exception {
    public String error_msg;

    public CyanException(String msg) {
        super(msg);
        error_msg = msg;
    }
}
