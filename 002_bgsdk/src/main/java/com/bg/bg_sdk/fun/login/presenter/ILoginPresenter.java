/*
 * Operations a login view can ask of its presenter: credential login and fetching a generated
 * account.
 */
package com.bg.bg_sdk.fun.login.presenter;

/**
 * 注册和登录界面相关接口
 */
public interface ILoginPresenter {

    /**
     * 登录
     */
    void login(String account, String pwd, int type);

    void getAccountPwdRegister();
}
