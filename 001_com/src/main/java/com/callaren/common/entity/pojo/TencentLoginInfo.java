/*
 * Holds the values of a third-party login for ThirdRequestLoginData to carry on. Only openId and
 * loginType have setters. openkey, payToken, pf and pfkey have getters only, so they stay null
 * unless they are filled without a setter.
 */
package com.callaren.common.entity.pojo;

/**
 * Login result of the third-party platform, sent on by ThirdRequestLoginData.
 */
public class TencentLoginInfo {
    private String openId;
    private String openkey;
    private String payToken;
    private String pf;
    private String pfkey;
    private String loginType;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getOpenkey() {
        return openkey;
    }

    public String getPayToken() {
        return payToken;
    }

    public String getPf() {
        return pf;
    }

    public String getPfkey() {
        return pfkey;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }
}
