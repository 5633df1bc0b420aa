/*
 * Holds one static flag that the two setters switch between TV and phone.
 */
package com.calberio.sdk.dexshell.utils;

/**
 * 记录最近一次输入来自触屏(手机)还是按键(TV)
 */
public class TVOption {

    private static boolean isTv = false;

    public static void setIsPhone() {
        isTv = false;
    }

    public static void setIsTv() {
        isTv = true;
    }
}
