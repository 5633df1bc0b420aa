/*
 * Singleton created on first getInstance call that forwards account actions to the IUser plugin
 * from PluginFactory, with SimpleDefaultUser used when none is found. These actions are login,
 * switching account, logout, role data reports, exit, the floating window and the anti-addiction
 * query. init must run first: most methods return silently while the plugin is null, but
 * showSdkFloatWindow, hideSdkFloatWindow and getBGUid call it without checking.
 */
package com.calberio.sdk.plugin;

import android.util.Log;

import com.calberio.sdk.IUser;
import com.calberio.sdk.PluginFactory;
import com.calberio.sdk.entity.ExtraData;
import com.calberio.sdk.impl.SimpleDefaultUser;

public class BGMainUser {
    private static BGMainUser instance;
    private IUser userPlugin;

    /**
     * Private so the only instance comes from getInstance.
     */
    private BGMainUser() {
    }

    public static BGMainUser getInstance() {
        if (instance == null)
            instance = new BGMainUser();
        return instance;
    }

    public void init() {
        Log.w("m_bgsdk", "user plugin init");
        userPlugin = (IUser) PluginFactory.getInstance().initPlugin(IUser.PLUGIN_TYPE);
        if (userPlugin == null)
            userPlugin = new SimpleDefaultUser();
    }

    public boolean isSupport(String methodName) {
        if (userPlugin == null)
            return false;
        return userPlugin.isSupportMethod(methodName);
    }

    public void login() {
        if (userPlugin == null) {
            return;
        }
        userPlugin.login();
    }

    /**
     * A login with custom parameters goes to loginCustom, not to the plugin's plain login.
     */
    public void login(String customParams) {
        if (userPlugin == null) {
            return;
        }
        userPlugin.loginCustom(customParams);
    }

    public void switchLogin() {
        if (userPlugin == null) {
            return;
        }
        userPlugin.switchLogin();
    }

    public void showAccountCenter() {
        if (userPlugin == null) {
            return;
        }
        userPlugin.showAccountCenter();
    }

    public void logout() {
        if (userPlugin == null) {
            return;
        }
        userPlugin.logout();
    }

    /**
     * The ExtraData passed here carries the upType code set by ExtraData.setUpType.
     */
    public void submitExtraData(ExtraData extraData) {
        if (userPlugin == null) {
            return;
        }
        userPlugin.submitExtraData(extraData);
    }

    public void exit() {
        if (userPlugin == null) {
            return;
        }
        userPlugin.exit();
    }

    /**
     * No null check, so this needs init to have run.
     */
    public void showSdkFloatWindow() {
        userPlugin.showSdkFloatWindow();
    }

    public void hideSdkFloatWindow() {
        userPlugin.hideSdkFloatWindow();
    }

    public String getBGUid() {
        // String concatenation converts whatever getBGUid returns to text, so a null result
        // becomes "null".
        return "" + userPlugin.getBGUid();
    }

    /**
     * 防沉迷信息查询
     */
    public void queryAntiAddiction() {
        if (userPlugin == null) {
            return;
        }
        userPlugin.queryAntiAddiction();
    }
}
