// Stand-in for the platform sign-in and billing SDK's permission groups (plain stand-in that lets the code run).
package com.callaren.sdk.utils.permissions;

import android.Manifest;

import java.util.LinkedHashMap;
import java.util.Map;

public class Permission {
    // 权限组显示名 → 组内权限
    public static final Map<String, String[]> permissionMap = new LinkedHashMap<>();

    static {
        permissionMap.put("存储", new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        permissionMap.put("电话", new String[]{Manifest.permission.READ_PHONE_STATE});
        permissionMap.put("相机", new String[]{Manifest.permission.CAMERA});
        permissionMap.put("定位", new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
    }
}
