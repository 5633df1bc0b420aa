/*
 * Wraps logcat so that nothing is printed until setLOGDBUG(true) is called. i and e use the
 * caller's tag, while d uses a fixed one.
 */
package com.calberio.sdk.utils;

import android.util.Log;

/**
 * 日志只在调试模式(DebugMode)下输出
 */
public class LogHelper {

    private static final String TAG = "bgsdk";
    /**
     * Static and unsynchronized, so every caller in the process shares one switch.
     */
    private static boolean LOGDBUG = false;

    public static void setLOGDBUG(boolean enable) {
        LOGDBUG = enable;
    }

    public static void i(String tag, String msg) {
        if (LOGDBUG)
            Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (LOGDBUG)
            Log.e(tag, msg);
    }

    public static void d(String msg) {
        if (LOGDBUG)
            Log.d(TAG, msg);
    }
}
