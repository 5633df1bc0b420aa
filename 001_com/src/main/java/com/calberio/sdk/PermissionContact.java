/*
 * Keeps one shared instance that checks three runtime permissions and asks the user for whichever
 * are still missing.
 */
package com.calberio.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请; 结果由宿主转给BGMainSdk.onPermissionResult(requestCode 1)
 */
public class PermissionContact {

    /**
     * requestPermissions returns at once and the answer arrives later in the activity callback, so
     * that callback must look for this code.
     */
    static final int REQUEST_CODE = 1;
    // 插件读取设备id和文件所需的权限
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private static PermissionContact instance;

    private PermissionContact() {
    }

    public static PermissionContact getInstance() {
        // Creation is lazy and unsynchronized, so the first call should come from a single thread,
        // such as the main thread.
        if (instance == null) {
            instance = new PermissionContact();
        }
        return instance;
    }

    /**
     * 权限都已授予(或API 23以下)返回true; 否则申请缺少的权限并返回false
     */
    public boolean applyPermission(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        List<String> denied = new ArrayList<String>();
        for (String permission : PERMISSIONS) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            return true;
        }
        // Only the missing permissions are requested. False tells the caller to wait for the
        // permission result before going on.
        activity.requestPermissions(denied.toArray(new String[0]), REQUEST_CODE);
        return false;
    }
}
