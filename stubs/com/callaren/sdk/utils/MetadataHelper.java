// Stand-in for the platform sign-in and billing SDK's manifest meta-data reader (plain stand-in that lets the code run).
package com.callaren.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class MetadataHelper {

    // application 的 meta-data MR_PLATFORM, 没有时为 null
    public static String getMrPlatform(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString("MR_PLATFORM");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
