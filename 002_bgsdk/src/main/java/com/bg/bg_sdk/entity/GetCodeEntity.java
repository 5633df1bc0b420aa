/*
 * Builds a request for a verification code. initMap encodes the phone and the numeric send type. A
 * send type that was never set stays 0, which is none of the listed kinds.
 */
package com.bg.bg_sdk.entity;

/**
 * sendType: 1 找回密码 2 绑定手机 3 更换绑定手机 4 手机号登录
 */
public class GetCodeEntity extends BaseEntity {

    private String phone;
    private int sendType;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    @Override
    protected void initMap() {
        map.put("phone", encode(phone));
        map.put("sendType", encode(sendType));
    }
}
