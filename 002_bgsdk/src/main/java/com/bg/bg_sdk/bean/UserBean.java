/*
 * Account model that UserDao writes to and reads from the T_MY_USER table.
 */
package com.bg.bg_sdk.bean;

public class UserBean {
    public String userName;
    public String pwd;
    public String lastLoginFlag;
    public int accountFlag = 3;	//0 服务器返回的账号   3下面 曾经登录过但未注册或者未绑定手机号的账号  需要本地做区分
    /**
     * 0 means unset; UserDao then leaves the register-time column out of the written values.
     */
    public long registerTime = 0;	//注册时间

    public UserBean() {
        super();
    }

    /**
     * Marks the account as the last one logged in ("1").
     */
    public UserBean(String userName, String pwd, int accountFlag) {
        this.userName = userName;
        this.pwd = pwd;
        this.lastLoginFlag = "1";
        this.accountFlag = accountFlag;
    }

    /**
     * Takes the last-login flag as given; UserDao uses this constructor when reading rows.
     */
    public UserBean(String userName, String pwd, int accountFlag,String lastLoginFlag) {
        this.userName = userName;
        this.pwd = pwd;
        this.accountFlag = accountFlag;
        this.lastLoginFlag = lastLoginFlag;
    }
}
