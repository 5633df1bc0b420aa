/*
 * Callbacks RegisterPresenter uses to report a registration result and a fetched account and
 * password.
 */
package com.bg.bg_sdk.fun.register.view;

public interface IRegisterView {
    void onRegisterCallback(int code, String message);

    void onGetAccountPwd(String account, String pwd);
}
