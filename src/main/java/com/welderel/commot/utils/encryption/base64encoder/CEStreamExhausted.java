package com.welderel.commot.utils.encryption.base64encoder;

import java.io.IOException;

/**
 * Signals that the input stream is exhausted, and no further characters are
 * available.
 */

public class CEStreamExhausted extends IOException
{
    /**
     * Carries no message; running out of input is signalled by the type alone.
     */
    public CEStreamExhausted()
    {
        super ();
    }
}
