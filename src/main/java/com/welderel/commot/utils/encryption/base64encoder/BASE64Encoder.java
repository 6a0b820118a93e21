package com.welderel.commot.utils.encryption.base64encoder;

import android.util.Base64;

/** Standard Base64 (RFC 4648 alphabet, "=" padding, no line breaks). */
public class BASE64Encoder {
    public String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
