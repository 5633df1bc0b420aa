/*
 * Contract for the two recovery steps. Each result comes back as an integer code and a message,
 * and the login step also returns the account.
 */
package com.bg.bg_sdk.fun.findpwd.model;

public interface IFindPwdModel {

    interface OnGetCodeListener {
        void onGetCode(int code, String msg);
    }

    void getCode(String phone, OnGetCodeListener listener);

    interface OnAccountLoginListener {
        void onAccountLogin(int code, String account, String msg);
    }

    void accountLogin(String phone, String code, String pwd, OnAccountLoginListener listener);
}
