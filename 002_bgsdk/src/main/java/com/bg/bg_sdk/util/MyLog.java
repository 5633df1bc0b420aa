/*
 * Logs under the tag bgsdk: d only in BGSdk debug mode, i always.
 */
package com.bg.bg_sdk.util;

import android.util.Log;

import com.bg.bg_sdk.BGSdk;

public class MyLog {

    public static void d(String msg) {
        if (BGSdk.getInstance().isDebug())
            Log.d("bgsdk", msg);
    }

    public static void i(String msg) {
        Log.i("bgsdk", msg);
    }
}
