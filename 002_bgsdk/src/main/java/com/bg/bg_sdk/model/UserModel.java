/*
 * Holds the signed-in user's token, account, profile and game-coin balance in one lazily created
 * instance that the rest of the SDK reads and writes field by field. Only creating the instance is
 * synchronized; the getters and setters are plain field accesses.
 */
package com.bg.bg_sdk.model;

public class UserModel {

    /**
     * The logged-in user for the whole process: set at login and from the user info, emptied by
     * clear() at logout.
     */
    private static UserModel instance = null;
    /**
     * A zero-length array whose only job is to be the monitor while the instance is created.
     */
    private static byte[] lock = new byte[0];

    public static UserModel getInstance() {
        // Double-checked creation. The outer test skips the lock once the instance exists. The
        // inner test stops a thread that waited on the lock from building a second instance.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new UserModel();
                }
            }
        }
        return instance;
    }

    /**
     * The token and the other String fields stay null until their setter runs, or again after
     * clear().
     */
    private String token;
    private String account;     //登录账号
    private String userName;    //用户信息中的用户名
    private String identity;
    private String realName;
    private String phone;
    private String headPortrait;
    private int channelType;    //1 游戏币渠道
    /**
     * The game-coin balance is 0 both before it is first set and after clear().
     */
    private float leftGameCoin;

    /**
     * 清空用户信息，token 为空即未登录
     */
    public void clear() {
        token = null;
        account = null;
        userName = null;
        identity = null;
        realName = null;
        phone = null;
        headPortrait = null;
        // The primitive fields go back to 0, the value a new instance starts with.
        channelType = 0;
        leftGameCoin = 0;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public float getLeftGameCoin() {
        return leftGameCoin;
    }

    public void setLeftGameCoin(float leftGameCoin) {
        this.leftGameCoin = leftGameCoin;
    }
}
