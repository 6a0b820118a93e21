package com.welderel.commot.utils.encryption.base64encoder;

import java.io.IOException;

/**
 * Signals that the input is not in the correct format.
 */

public class CEFormatException extends IOException
{
    /**
     * Creates the exception with the given info about the actual error.
     *
     * @param s   a String that describes the error
     */
    public CEFormatException (String s)
    {
        // The message describes how the encoded input broke the expected format.
        super (s);
    }
}
