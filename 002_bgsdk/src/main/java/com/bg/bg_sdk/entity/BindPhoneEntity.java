/*
 * Collects the fields of a phone-binding request through setters. initMap writes all five fields
 * into the inherited map, each passed through encode, under keys equal to the field names.
 * bindType is an int, so it is 0 if never set and that value is still written.
 */
package com.bg.bg_sdk.entity;

public class BindPhoneEntity extends BaseEntity {

    private String appId;
    private int bindType;
    private String uname;
    private String phone;
    private String code;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    protected void initMap() {
        map.put("appId", encode(appId));
        map.put("bindType", encode(bindType));
        map.put("uname", encode(uname));
        map.put("phone", encode(phone));
        map.put("code", encode(code));
    }
}
