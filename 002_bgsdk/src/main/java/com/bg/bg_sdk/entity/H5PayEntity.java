/*
 * Holds the pay page fields and has setters only. Gson names each JSON key after its field, so
 * renaming a field changes the key the page reads. totalFee is an int that defaults to 0 and is
 * always written. Unset strings are left out, because Gson skips nulls by default.
 */
package com.bg.bg_sdk.entity;

/**
 * H5 支付页的参数，Gson 转成 JSON 后作为 reqJson 传给支付页（不是 BaseEntity，否则 map 也会被序列化）
 */
public class H5PayEntity {

    private String appId;
    private String body;
    private String channel;
    private String corpId;
    private String extend;
    private String notifyUrl;
    private String outTradeNo;
    private int totalFee;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setTotalFee(int totalFee) {
        this.totalFee = totalFee;
    }
}
