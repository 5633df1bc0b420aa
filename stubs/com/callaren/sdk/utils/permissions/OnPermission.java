// Stand-in for the platform sign-in and billing SDK's permission result listener (plain stand-in that lets the code run).
package com.callaren.sdk.utils.permissions;

import java.util.List;

public interface OnPermission {
    // all 为 true 表示全部授予
    void hasPermission(List<String> granted, boolean all);

    // quick 为 true 表示被永久拒绝 (不再提示)
    void noPermission(List<String> denied, boolean quick);
}
