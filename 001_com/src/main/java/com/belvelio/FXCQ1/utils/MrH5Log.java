/*
 * Writes the message to logcat at info level under one fixed tag.
 */
package com.belvelio.FXCQ1.utils;

import android.util.Log;

public class MrH5Log {

    public static void show(String msg) {
        Log.i("MrH5Log", msg);
    }
}
