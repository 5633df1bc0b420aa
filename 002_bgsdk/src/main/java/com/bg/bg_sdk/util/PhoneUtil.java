/*
 * Gathers device identifiers and screen measures: a persistent random id, the IMEI, the Android
 * id, the Wi-Fi MAC, the screen height and dp-to-pixel conversion. getBGUUID reads preferences
 * through BGSdk's context, so that context must be set before the first call that finds no id in
 * storage.
 */
package com.bg.bg_sdk.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;

import com.bg.bg_sdk.BGSdk;

import java.util.UUID;

public class PhoneUtil {

    /**
     * One id per device, shared by every game through .bgsdk/.bguuid.bat on external storage, so
     * channel and appId do not change it; without storage it is kept in the app's preferences.
     */
    public static String getBGUUID(String channel, String appId) {
        // External storage is tried first, so an id already written there by another game wins
        // over this app's own preferences.
        String uuid = FileUtil.getBgUuidFormSd();
        if (TextUtils.isEmpty(uuid)) {
            SharedPreferences sp = BGSdk.getInstance().getContext().getSharedPreferences("_bg_uuid", Context.MODE_PRIVATE);
            uuid = sp.getString("uuid", "");
            // A new random UUID is made only when both places are empty. commit writes it
            // synchronously before it is copied to storage.
            if (TextUtils.isEmpty(uuid)) {
                uuid = UUID.randomUUID().toString();
                sp.edit().putString("uuid", uuid).commit();
            }
            // This runs whenever storage held no id, including when the id came from preferences,
            // so storage is refilled from the app's copy.
            FileUtil.writeBgUuidToSd(uuid);
        }
        return uuid;
    }

    /**
     * "" when the phone-state permission is missing or the system no longer hands out the IMEI.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDefaultIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @SuppressLint("HardwareIds")
    public static String getLocalMacAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        // getConnectionInfo can return null, and then "" comes back. Otherwise the result is
        // whatever address the system reports.
        return info == null ? "" : info.getMacAddress();
    }

    public static int getHpixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float dipToPixels(Context context, int dip) {
        // Scales by screen density: 10 dip on a density-2.0 screen gives 20.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }
}
