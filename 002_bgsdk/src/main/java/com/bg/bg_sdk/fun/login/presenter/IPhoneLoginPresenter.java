package com.bg.bg_sdk.fun.login.presenter;

/**
 * 手机登录相关接口
 */
public interface IPhoneLoginPresenter {

    /**
     * 手机验证码登录
     */
    void login(String phone, String code, int type);

    /**
     * 获取验证码
     */
    void getCode(String phone);
}
