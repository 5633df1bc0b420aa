package com.bg.bg_sdk.http;

/**
 * Base URLs per service; HttpRequest picks one by request type.
 */
public class HttpConstants {
    public static final String HOST_GAME = "https://game.sdkhost.example";
    public static final String HOST_USER = "https://user.sdkhost.example";
    public static final String HOST_PAY = "https://pay.sdkhost.example";
    public static final String HOST_YXB = "https://coin.sdkhost.example";
}
