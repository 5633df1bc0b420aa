/*
 * Thin wrappers over Log.i that use a fixed tag when only a message is given.
 */
package com.bg.bg_sdk.dexcore.util;

import android.util.Log;

public class LOG {

    public static void i(String msg) {
        Log.i("bg_dex_body", msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
