/*
 * Mutable holder for one payment request and its role data, with plain getters and setters and no
 * validation; unset strings are null and unset ints are 0. Of these fields, BGMainSdk.onStartPay
 * reads only the total amount.
 */
package com.calberio.sdk;

/**
 * 支付参数 包括一些角色角色信息
 *
 */
public class PayParams {
    /** 聚合订单号 */
    private String longOrderNo;
    /** 用户账号 */
    private String uname;
    /** 总金额 单位分 */
    private int totalAmount;
    /** 角色名 */
    private String playerName;
    /** 角色id */
    private String playerId;
    /** 服务器id */
    private String serverId;
    /** 角色等级 */
    private int playerLevel;
    /** 商品介绍 */
    private String body;
    /** 通知地址 */
    private String notifyUrl;
    /** 游戏透传参数 */
    private String attach;
    /** 此次支付要使用的商品id */
    private String productId;

    public String getLongOrderNo() {
        return longOrderNo;
    }

    public String getUname() {
        return uname;
    }

    /**
     * onStartPay copies this value, and onPayResult divides it by 100 with integer division, so
     * 250 is reported as 2.
     */
    public int getTotalAmount() {
        return totalAmount;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getServerId() {
        return serverId;
    }

    /**
     * Returns 0 when it was never set.
     */
    public int getPlayerLevel() {
        return playerLevel;
    }

    public String getBody() {
        return body;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getAttach() {
        return attach;
    }

    public String getProductId() {
        return productId;
    }

    public void setLongOrderNo(String longOrderNo) {
        this.longOrderNo = longOrderNo;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    /**
     * No range check is made: zero or negative amounts are stored as given and reach the purchase
     * event unchanged.
     */
    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setPlayerLevel(int playerLevel) {
        this.playerLevel = playerLevel;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
