/*
 * Holds the fields of an order-creation request and writes them into the inherited map, under
 * their own names, when initMap runs. Integer fields are turned into text first. putElement lets a
 * caller add any extra key.
 */
package com.bg.bg_sdk.entity;

/**
 * 生成订单接口的数据
 */
public class BgPayParams extends BaseEntity {

//    游戏开发者订单号
    private String longOrderNo;
//    登陆游戏的用户登陆账号
    private String uname;
//    支付金额
    private int totalAmount;
//    玩家角色名称
    private String playerName;
//    玩家游戏角色Id
    private String playerId;
//    玩家游戏区服id
    private String serverId;
//    玩家等级
    private int playerLevel;
//    商品描述
    private String body;
//    异步通知地址
    private String notifyUrl;
//    透传信息
    private String attach;
//    商品id
    private String productId;

    public String getLongOrderNo() {
        return longOrderNo;
    }

    public String getUname() {
        return uname;
    }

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

    private float coinAmount;

    @Override
    protected void initMap() {
        // Every value passes through encode, so a null field is sent as "" rather than being left
        // out.
        map.put("longOrderNo", encode(longOrderNo));
        map.put("uname", encode(uname));
        // The int is made a string before encoding, so a totalAmount of 600 is stored as "600" and
        // an unset amount as "0".
        map.put("totalAmount", encode(totalAmount + ""));
        map.put("playerName", encode(playerName));
        map.put("playerId", encode(playerId));
        map.put("serverId", encode(serverId));
        // playerLevel gets the same treatment: a level of 35 is stored as "35".
        map.put("playerLevel", encode(playerLevel + ""));
        map.put("body", encode(body));
        map.put("notifyUrl", encode(notifyUrl));
        map.put("attach", encode(attach));
        map.put("productId", encode(productId));
    }

    /**
     * Extra keys added here stay in the map. A key that initMap also writes, such as "attach", is
     * overwritten by the field's value on the next getRequestFiledMap call, whether putElement ran
     * before or after it.
     */
    public void putElement(String key, String value) {
        map.put(key, value);
    }
}
