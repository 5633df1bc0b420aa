/*
 * Contract for account registration and for fetching a preset account and password. Each call
 * answers asynchronously through its own listener with a code and a message.
 */
package com.bg.bg_sdk.fun.register.model;

public interface IRegisterModel {
    void register(String username, String pwd, OnRegisterListener listener);

    void getAccountPwd(OnGetAccountPwdListener listener);

    interface OnRegisterListener {
        void onRegisterResult(int code, String message);
    }

    interface OnGetAccountPwdListener {
        void onGetAccountPwdResult(int code, String message);
    }
}
