/*
 * Has getters only, so the fields are filled from the reply and not by callers. Unset numbers read
 * as zero and unset strings as null. coinAmount is a float, so large or fractional balances can
 * lose precision.
 */
package com.bg.bg_sdk.bean;

/**
 * 用户信息接口返回的 data
 */
public class UserInfo {
    private String headPortrait;
    private String realName;
    private String identity;
    private String phone;
    private String username;
    private int channelType;
    private float coinAmount;

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getRealName() {
        return realName;
    }

    public String getIdentity() {
        return identity;
    }

    public String getPhone() {
        return phone;
    }

    public String getUsername() {
        return username;
    }

    public int getChannelType() {
        return channelType;
    }

    public float getCoinAmount() {
        return coinAmount;
    }
}
