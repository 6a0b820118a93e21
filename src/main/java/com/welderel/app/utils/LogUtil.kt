/*
 * Each level-named overload (v, d, i, w, e) fills in DEFAULT_TAG or a null message or throwable
 * and forwards to the three-argument form of its level. Those three-argument forms have empty
 * bodies, so the calls routed through them print nothing. The only exception is w(tr), which calls
 * android.util.Log.w directly.
 */
package com.welderel.app.utils

import android.util.Log

object LogUtil {
    /**
     * JvmField exposes the tag to Java as a static field instead of through a getter.
     */
    @JvmField
    val DEFAULT_TAG = "TRTHEALTH_LOG_TAG"

    @JvmStatic
    fun i(msg: String) {
        i(tag = DEFAULT_TAG, msg = msg)
    }

    @JvmStatic
    fun i(tr: Throwable) {
        i(tag = DEFAULT_TAG, msg = null, tr = tr)
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        i(tag, msg, null)
    }

    @JvmStatic
    fun i(tag: String, tr: Throwable) {
        i(tag, null, tr)
    }

    @JvmStatic
    fun v(msg: String) {
        v(tag = DEFAULT_TAG, msg = msg)
    }

    @JvmStatic
    fun v(tr: Throwable) {
        v(tag = DEFAULT_TAG, msg = null, tr = tr)
    }

    @JvmStatic
    fun v(tag: String, msg: String) {
        v(tag, msg, null)
    }

    @JvmStatic
    fun v(tag: String, tr: Throwable) {
        v(tag, null, tr)
    }

    @JvmStatic
    fun d(msg: String) {
        d(tag = DEFAULT_TAG, msg = msg)
    }

    @JvmStatic
    fun d(tr: Throwable) {
        d(tag = DEFAULT_TAG, msg = null, tr = tr)
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
        d(tag, msg, null)
    }

    @JvmStatic
    fun d(tag: String, tr: Throwable) {
        d(tag, null, tr)
    }


    @JvmStatic
    fun w(msg: String) {
        w(tag = DEFAULT_TAG, msg = msg)
    }

    @JvmStatic
    fun w(tr: Throwable) {
        // Unlike the other entries, this one writes to logcat at warning level, with no message
        // text.
        Log.w(DEFAULT_TAG, null, tr)
    }

    @JvmStatic
    fun w(tag: String, msg: String) {
        w(tag, msg, null)
    }

    @JvmStatic
    fun w(tag: String, tr: Throwable) {
        w(tag, null, tr)
    }

    @JvmStatic
    fun e(msg: String) {
        e(tag = DEFAULT_TAG, msg = msg)
    }

    @JvmStatic
    fun e(tr: Throwable) {
        e(tag = DEFAULT_TAG, msg = null, tr = tr)
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        e(tag, msg, null)
    }

    /**
     * Overload resolution tells e(tag, msg) and e(msg, tr) apart only by the type of the second
     * argument, so here the first string is the message, not a tag.
     */
    @JvmStatic
    fun e(msg: String, tr: Throwable) {
        e(tag = DEFAULT_TAG, msg = msg, tr = tr)
    }

    // Logging output is disabled.
    fun v(tag: String, msg: String?, tr: Throwable?) {
    }

    @JvmStatic
    fun d(tag: String, msg: String?, tr: Throwable?) {
    }

    @JvmStatic
    fun i(tag: String, msg: String?, tr: Throwable?) {
    }

    @JvmStatic
    fun w(tag: String, msg: String?, tr: Throwable?) {
    }

    @JvmStatic
    fun e(tag: String, msg: String?, tr: Throwable?) {
    }

}
