// Stand-in for the analytics SDK's AppLog: keeps the InitConfig it was inited with in static fields a test can read, and logs it.
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

public class AppLog {

    public static boolean enableLog;
    public static InitConfig initConfig;

    public static void setEnableLog(boolean enable) {
        enableLog = enable;
    }

    public static void init(Context context, InitConfig config) {
        initConfig = config;
        Log.i("AppLog", "init aid=" + config.aid + " channel=" + config.channel);
    }
}
