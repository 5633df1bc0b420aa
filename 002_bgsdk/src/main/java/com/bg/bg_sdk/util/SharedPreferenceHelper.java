/*
 * Stores a last login time per username and a flag recording that the real-name prompt was shown,
 * in two private SharedPreferences files named in ConstantValue. The lazily built singleton holds
 * no state, and a Context is passed to each call.
 */
package com.bg.bg_sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceHelper {

    private static SharedPreferenceHelper instance = null;
    private static byte[] lock = new byte[0];

    public static SharedPreferenceHelper getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new SharedPreferenceHelper();
                }
            }
        }
        return instance;
    }

    private SharedPreferenceHelper() {

    }

    public void setLastLoginTime(Context activity, String username, long time) {
        SharedPreferences preferences = activity.getSharedPreferences(ConstantValue.SharedPreferences._BG_LAST_LOGIN_RECORD, Context.MODE_PRIVATE);
        // The username is the key, so a later call for the same user overwrites the time; commit
        // writes synchronously and its success result is ignored.
        preferences.edit().putLong(username, time).commit();
    }

    public Long getLastLoginTime(Context activity, String username) {
        SharedPreferences preferences = activity.getSharedPreferences(ConstantValue.SharedPreferences._BG_LAST_LOGIN_RECORD, Context.MODE_PRIVATE);
        // Returns 0 when no time was recorded for this username.
        return preferences.getLong(username, 0);
    }

    public boolean getHasShowRealname(Context activity) {
        SharedPreferences preferences = activity.getSharedPreferences(ConstantValue.SharedPreferences._BG_HAS_SHOW_REALNAME, Context.MODE_PRIVATE);
        return preferences.getBoolean("has_show", false);
    }

    public void setHasShowRealname(Context activity) {
        SharedPreferences preferences = activity.getSharedPreferences(ConstantValue.SharedPreferences._BG_HAS_SHOW_REALNAME, Context.MODE_PRIVATE);
        // The flag is only ever set to true; no method here sets it back to false.
        preferences.edit().putBoolean("has_show", true).commit();
    }
}
