/*
 * Two string values, each equal to its own name, that tag which kind of article a screen was
 * opened from.
 */
package com.welderel.constant;

public interface IntentConstant {

    String INTENT_KEY_COMMENT_FROM_AUDIO_ARTICLE = "INTENT_KEY_COMMENT_FROM_AUDIO_ARTICLE";//从音频文章跳转过去的
    String INTENT_KEY_COMMENT_FROM_COMMON_ARTICLE = "INTENT_KEY_COMMENT_FROM_COMMON_ARTICLE";//从图文文章跳转过去的
}
