// Stand-in for the platform sign-in and billing SDK's data cache (plain stand-in that lets the code run).
package com.callaren.sdk.handler;

import com.callaren.sdk.callback.MrCallback;

public class DataCacheHandler {
    private static MrCallback<Void> logoutListener;

    public static MrCallback<Void> getLogoutListener() {
        return logoutListener;
    }

    public static void setLogoutListener(MrCallback<Void> listener) {
        logoutListener = listener;
    }
}
