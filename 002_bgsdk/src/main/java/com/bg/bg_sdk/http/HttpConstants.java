/*
 * Holds four API hosts, each read once from a system property at class load, with a built-in
 * fallback if the property is unset.
 */
package com.bg.bg_sdk.http;

public class HttpConstants {
    public static final String HOST_GAME = System.getProperty("bg.host.game", "https://game.sdkhost.example");
    public static final String HOST_USER = System.getProperty("bg.host.user", "https://user.sdkhost.example");
    public static final String HOST_PAY = System.getProperty("bg.host.pay", "https://pay.sdkhost.example");
    public static final String HOST_YXB = System.getProperty("bg.host.yxb", "https://coin.sdkhost.example");
}
