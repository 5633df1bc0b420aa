/*
 * Carries the token, account name, old password and new password for a password change. initMap
 * writes all four into the request map, turning null into "".
 */
package com.bg.bg_sdk.entity;

public class ChangePwdEntity extends BaseEntity {

    private String userTk;
    private String uname;
    private String oldPwd;
    private String pwd;

    public String getUserTk() {
        return userTk;
    }

    public void setUserTk(String userTk) {
        this.userTk = userTk;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getOldPwd() {
        return oldPwd;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    @Override
    protected void initMap() {
        // Both passwords go into the map exactly as set; no hashing happens here.
        map.put("userTk", encode(userTk));
        map.put("uname", encode(uname));
        map.put("oldPwd", encode(oldPwd));
        map.put("pwd", encode(pwd));
    }

}
