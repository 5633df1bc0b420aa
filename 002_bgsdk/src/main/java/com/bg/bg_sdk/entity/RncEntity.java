/*
 * Holds the id card number, real name and user token for a real-name check, and puts each through
 * encode into the base class's map in initMap.
 */
package com.bg.bg_sdk.entity;

public class RncEntity extends BaseEntity {

    private String idcard;
    private String realname;
    private String userTk;

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setUserTk(String userTk) {
        this.userTk = userTk;
    }

    @Override
    protected void initMap() {
        map.put("idcard", encode(idcard));
        map.put("realname", encode(realname));
        map.put("userTk", encode(userTk));
    }
}
