// Stand-in for the platform sign-in and billing SDK's permission callback (plain stand-in that lets the code run).
package com.callaren.sdk.callback;

public interface MrPermsCallback {
    // 全部权限已授予
    void onPermissions();
}
