package com.bg.bg_sdk.fun.login.model;

/**
 * Account-password login and fetching an account and password for registration.
 */
public interface ILoginModel {
    void login(String username, String password, int loginType, OnLoginListener listener);
    void getAccountPwdRegister(OnGetAccountPwdListener listener);

    interface OnLoginListener {
        /**
         * 用户登录
         * @param code 错误码
         * @param token 登录成功分配的token
         */
        void onLoginSuccess(int code, String username, String token);
        /**
         * LoginModel passes -1 here when the request itself fails.
         */
        void onLoginFail(int code, String msg);
    }

    interface OnGetAccountPwdListener {
        /**
         * 获取注册账号
         * @param code 错误码
         * @param account 获取的账号
         * @param pwd 获取的密码
         */
        void onGetAccountPwd(int code, String account, String pwd);
    }
}
