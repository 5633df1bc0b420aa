/*
 * Holds the online gateway base URL, overridable by the bg.host.online system property.
 */
package com.calberio.sdk.http;

public class HttpConstants {
    public static String HOST_ONLINE;

    static {
        HOST_ONLINE = System.getProperty("bg.host.online", "http://gateway.example/onam/");
    }
}
