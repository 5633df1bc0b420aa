/*
 * Collects the four login form fields. When the base class calls initMap, each field goes through
 * encode and into the shared map under its field name. If setLoginType was never called, loginType
 * is still 0 here.
 */
package com.bg.bg_sdk.entity;

public class LoginEntity extends BaseEntity {

    private String account;
    private String password;
    private int loginType;
    private String code;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    protected void initMap() {
        map.put("account", encode(account));
        map.put("password", encode(password));
        map.put("loginType", encode(loginType));
        map.put("code", encode(code));
    }
}
