/*
 * Has getters only, so it is filled from the reply. The password is held in memory as plain text.
 */
package com.bg.bg_sdk.bean;

/**
 * 快速注册时服务器生成的账号和明文密码
 */
public class GetAccountBean {
    private String account;
    private String password;

    public String getAccount() {
        return account;
    }

    public String getPassword() {
        return password;
    }
}
