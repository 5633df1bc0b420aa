// Stand-in for the platform sign-in and billing SDK's app utility (plain stand-in that lets the code run).
package com.callaren.sdk.utils;

import android.app.Activity;
import android.os.Process;

public class MrAppUtil {

    // 结束游戏: 关闭界面并杀死本应用进程 (不调用 System.exit)
    public static void exitGameProcess(Activity activity) {
        MrLogger.d("exitGameProcess");
        activity.finish();
        Process.killProcess(Process.myPid());
    }
}
