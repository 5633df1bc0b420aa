package com.bg.bg_sdk.fun.login.view;

/**
 * 手机登录相关接口
 */
public interface IPhoneLoginView {

    /**
     * 登录
     * @param phone 手机号
     */
    void showLoginToast(String phone);

    /**
     * Called only after a phone login returns 200.
     */
    void dismissBgDialog();

    /**
     * Called only when requesting a code fails.
     */
    void cancelTimer();

    void showToast(String msg);
}
