/*
 * Two string keys for passing values between screens; each key equals its own name.
 */
package com.welderel.constant;

/**
 * 传参 key
 */
public interface IntentKey {

    String INTENT_KEY_COMMENT_FROM = "INTENT_KEY_COMMENT_FROM";
    String INTENT_KEY_is_jurisdiction = "INTENT_KEY_is_jurisdiction";
}
