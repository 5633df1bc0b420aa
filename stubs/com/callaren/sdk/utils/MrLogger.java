// Stand-in for the platform sign-in and billing SDK's logger (plain stand-in that lets the code run).
package com.callaren.sdk.utils;

import android.util.Log;

public class MrLogger {
    public static void d(String msg) {
        Log.d("MrSDK", msg);
    }
}
