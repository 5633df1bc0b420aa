package com.calberio.sdk.http;

public class HttpConstants {
    public static String HOST_ONLINE;

    static {
        HOST_ONLINE = "http://gateway.example/onam/";
    }
}
