/*
 * Carries the role details a game reports to the SDK: user name, player id, server, role name,
 * level, server id and role creation time, all kept as plain strings. The report type is the one
 * field converted on the way in, since setUpType turns an action name into the integer code that
 * getUpType returns. Instances are handed to BGMainUser.submitExtraData.
 */
package com.calberio.sdk.entity;

import android.text.TextUtils;

public class ExtraData {
    private String uname; //渠道用户名
    private String playerId; //角色创建时由游戏服务器的唯一id
    private String playerServer;
    private String playerRoleName;
    private String playerLevel;
    private String serverId;
    private String roleCreateTime;
    /**
     * Starts at 0 until setUpType maps a name to 1 to 4.
     */
    private int upType;//提交数据类型，取值范围参照以下的接口

    public int getUpType() {
        return upType;
    }

    /**
     * 修改提交数据类型：createRole=1, enterServer=2, levelUp=3, exitServer=4, 空值=0
     */
    public void setUpType(String upType) {
        // Only the four exact, case-sensitive names change the value, so "createRole" gives 1. Any
        // other non-empty string, such as "LevelUp", keeps the previous value, while null or ""
        // resets it to 0.
        if (!TextUtils.isEmpty(upType)) {
            if (upType.equals("createRole")) {
                this.upType = 1;
            } else if (upType.equals("enterServer")) {
                this.upType = 2;
            } else if (upType.equals("levelUp")) {
                this.upType = 3;
            } else if (upType.equals("exitServer")) {
                this.upType = 4;
            }
        } else {
            this.upType = 0;
        }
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

    public String getRoleCreateTime() {
        return roleCreateTime;
    }

    public void setRoleCreateTime(String roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }
}
