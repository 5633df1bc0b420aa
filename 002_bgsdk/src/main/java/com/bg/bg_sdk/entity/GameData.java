/*
 * Describes a player's role: account, role id, server id and name, role name, level and an upType
 * number. initMap copies all seven into the request map.
 */
package com.bg.bg_sdk.entity;

public class GameData extends BaseEntity {

    private String uname;
    private String playerId;
    private String serverId;
    private String playerServer;
    private String playerRoleName;
    /**
     * The level is a String here, unlike the int level in the payment request, so it is sent as
     * given.
     */
    private String playerLevel;
    /**
     * Left unset, upType stays 0, and "0" is what gets sent.
     */
    private int upType;

    public int getUpType() {
        return upType;
    }

    public void setUpType(int upType) {
        this.upType = upType;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getPlayerServer() {
        return playerServer;
    }

    public void setPlayerServer(String playerServer) {
        this.playerServer = playerServer;
    }

    public String getPlayerRoleName() {
        return playerRoleName;
    }

    public void setPlayerRoleName(String playerRoleName) {
        this.playerRoleName = playerRoleName;
    }

    public String getPlayerLevel() {
        return playerLevel;
    }

    public void setPlayerLevel(String playerLevel) {
        this.playerLevel = playerLevel;
    }

    @Override
    protected void initMap() {
        map.put("uname", encode(uname));
        map.put("playerId", encode(playerId));
        map.put("serverId", encode(serverId));
        map.put("playerServer", encode(playerServer));
        map.put("playerRoleName", encode(playerRoleName));
        map.put("playerLevel", encode(playerLevel));
        // encode(int) appends the number to an empty string, so an upType of 2 becomes "2". The
        // String fields use the overload that turns null into "".
        map.put("upType", encode(upType));
    }
}
