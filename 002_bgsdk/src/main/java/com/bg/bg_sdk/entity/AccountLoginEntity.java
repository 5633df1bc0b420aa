/*
 * Carries the phone, password and code of a login request. initMap puts each one through encode
 * under its own key, so all three keys are present even when a value was never set.
 */
package com.bg.bg_sdk.entity;

public class AccountLoginEntity extends BaseEntity {

    private String phone;
    private String password;
    private String code;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    protected void initMap() {
        map.put("phone", encode(phone));
        map.put("password", encode(password));
        map.put("code", encode(code));
    }
}
