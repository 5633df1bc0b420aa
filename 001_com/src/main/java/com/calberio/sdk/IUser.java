/*
 * User-account plugin contract covering login, logout, account switching, game data, the float
 * window, real-name registration, gift codes and anti-addiction queries. BGUserAdapter gives no-op
 * defaults for everything except getBGUid and isSupportMethod.
 */
package com.calberio.sdk;

import com.calberio.sdk.entity.ExtraData;

/**
 * ** 插件如果实现登录或登出时，需要实现该接口 **
 *
 */
public interface IUser extends IPlugin {
    public final static int PLUGIN_TYPE = Constants.PLUGIN_TYPE_USER;

    String getBGUid();

    // 显示bg账号中心
    boolean showAccountCenter();

    // 登录
    void login();

    void loginCustom(String params);

    // 退出登录
    void logout();

    // 提交游戏数据
    void submitExtraData(ExtraData data);

    // 切换账号
    void switchLogin();

    // 退出
    void exit();

    // 显示浮窗
    void showSdkFloatWindow();

    // 隐藏浮窗
    void hideSdkFloatWindow();

    // 实名注册
    void realNameRegister();

    // 礼包
    void postGiftCode(String code);

    // 查询防沉迷
    void queryAntiAddiction();
}
