/*
 * Actions the register dialog asks of its presenter: register, and fetch a preset account and
 * password.
 */
package com.bg.bg_sdk.fun.register.presenter;

public interface IRegisterPresenter {

    void register(String username, String pwd);

    void getPreAccountPwd();
}
