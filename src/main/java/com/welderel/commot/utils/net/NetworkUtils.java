package com.welderel.commot.utils.net;

/** The same check under the package some screens import. */
public class NetworkUtils extends com.welderel.commot.utils.NetworkUtils {
}
