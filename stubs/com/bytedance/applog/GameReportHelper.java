// Stand-in for the analytics SDK's GameReportHelper: keeps the last register/purchase event in static fields a test can read, and logs it.
package com.bytedance.applog;

import android.util.Log;

public class GameReportHelper {

    public static String lastRegister;
    public static String lastPurchase;
    public static int lastPurchaseAmount;

    public static void onEventRegister(String method, boolean isSuccess) {
        lastRegister = "method=" + method + " success=" + isSuccess;
        Log.i("AppLog", "register " + lastRegister);
    }

    public static void onEventPurchase(String type, String name, String id, int num,
                                       String channel, String currency, boolean isSuccess, int amount) {
        lastPurchaseAmount = amount;
        lastPurchase = "type=" + type + " name=" + name + " id=" + id + " num=" + num + " channel=" + channel
                + " currency=" + currency + " success=" + isSuccess + " amount=" + amount;
        Log.i("AppLog", "purchase " + lastPurchase);
    }
}
