/*
 * Contract for phone login by verification code and for requesting that code, each reporting
 * through a one-method callback.
 */
package com.bg.bg_sdk.fun.login.model;

public interface IPhoneLoginModel {
    void login(String phone, String code, int loginType, OnPhoneLoginListener listener);
    void getCode(String phone, int sendType, OnGetCodeListener listener);

    interface OnGetCodeListener {
        void getCodeCallback(int code, String msg);
    }

    interface OnPhoneLoginListener {
        void phoneLoginCallback(int code, String phone, String msg);
    }
}
