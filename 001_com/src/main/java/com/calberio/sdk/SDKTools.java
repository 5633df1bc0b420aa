/*
 * Treats null and zero-length strings as empty. A string of spaces is not empty.
 */
package com.calberio.sdk;

public class SDKTools {

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
