/*
 * Key names for an intent or bundle extra, and for the SDK's two SharedPreferences files.
 */
package com.bg.bg_sdk.util;

public class ConstantValue {

    public static final String WEBVIEWURL = "webviewurl";

    public static class SharedPreferences {
        public static String _BG_LAST_LOGIN_RECORD = "_bg_last_login_record";
        public static String _BG_HAS_SHOW_REALNAME = "_bg_has_show_realname";
    }

}
