/*
 * Holds the isSDKLegal flag, which is set in the constructor and can be changed later. It also
 * holds a plugin code string that stays null until setPluginCode is called.
 */
package com.calberio.sdk.dexshell.core;

public class PropertiesInfo {

    private boolean isSDKLegal = false;

    public boolean isSDKLegal() {
        return isSDKLegal;
    }

    public void setSDKLegal(boolean SDKLegal) {
        isSDKLegal = SDKLegal;
    }

    public String getPluginCode() {
        return pluginCode;
    }

    public void setPluginCode(String pluginCode) {
        this.pluginCode = pluginCode;
    }

    private String pluginCode;

    public PropertiesInfo(boolean SDKLegal){
        this.isSDKLegal = SDKLegal;
    }
}
