/*
 * Declares a third-party login call whose callback returns a code, user name, token and message.
 */
package com.bg.bg_sdk.fun.third_login;

public interface IThirdLoginModel {
    void thirdLogin(String thirdId, OnThirdLoginListener listener);

    interface OnThirdLoginListener {
        void onThirdLogin(int code, String userName, String userTk, String msg);
    }
}
