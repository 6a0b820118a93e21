package com.welderel.commom.okhttp;

import java.util.Arrays;
import java.util.List;

/**
 * Error body of a v1 answer: {type, error}.
 */
public class Error {
    private String type;
    private String error;

    public String getType() {
        return type;
    }

    public String getError() {
        return error;
    }

    /** The error types whose server message is shown to the user as it is. */
    public static class errorType {
        private static final List<String> TYPES = Arrays.asList("invalid_login", "invalid_password", "user_not_found",
                "invalid_code", "invalid_token", "token_expired", "user_exists", "invalid_params");

        public static boolean contains(String type) {
            return TYPES.contains(type);
        }
    }
}
