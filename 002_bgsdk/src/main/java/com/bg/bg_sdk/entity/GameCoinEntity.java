/*
 * Write-only holder for an app id, a channel and an account name. initMap puts them into the
 * request map, and without getters that map is the only place the values can be read.
 */
package com.bg.bg_sdk.entity;

public class GameCoinEntity extends BaseEntity {

    private String appId;
    private String channel;
    private String uname;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    @Override
    protected void initMap() {
        map.put("appId", encode(appId));
        map.put("channel", encode(channel));
        map.put("uname", encode(uname));
    }
}
