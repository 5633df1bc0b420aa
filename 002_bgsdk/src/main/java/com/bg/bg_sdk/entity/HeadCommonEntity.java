/*
 * Collects device and app identifiers and formats them into one query-style string through
 * getReqEntity. Unlike the request entities, it does not extend BaseEntity or use a map.
 */
package com.bg.bg_sdk.entity;

public class HeadCommonEntity {

    private String uuid;
    private String channel;
    private String appId;
    private int os;
    private int osVersion;
    private String md;

    private String imei;
    private String mac;
    private String androidid;
    private String oaid;


    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Although the setter is named setAppid, it fills appId, the field getReqEntity writes under
     * the "appId" key.
     */
    public void setAppid(String appid) {
        this.appId = appid;
    }

    public void setOs(int os) {
        this.os = os;
    }

    public void setOsVersion(int osVersion) {
        this.osVersion = osVersion;
    }

    public void setMd(String md) {
        this.md = md;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setAndroidid(String androidid) {
        this.androidid = androidid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getReqEntity() {
        // Values are joined without URL encoding or null handling. An unset String field therefore
        // appears as the text "null" and an unset int as 0, giving for example
        // "uuid=null&channel=null&appId=null&os=0...".
        return "uuid=" + uuid + "&channel=" + channel + "&appId=" + appId + "&os=" + os + "&osVersion=" + osVersion + "&md=" + md + "&imei=" + imei + "&mac=" + mac + "&androidid=" + androidid + "&oaid=" + oaid;
    }
}
