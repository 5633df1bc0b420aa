package com.calberio.sdk;

import android.app.Activity;

import com.calberio.sdk.entity.ExtraData;

/**
 * ** 插件需要实现该接口 **
 *
 */
public interface ISDK {

    /**
     * 初始化方法
     *
     * @param context 上下文
     * @param params  参数
     */
    void initSDK(Activity context, SDKParams params);

    /**
     * 退出登录
     */
    void logout(Activity activity);

    /**
     * 退出应用
     */
    void exit();

    /**
     * 支付
     */
    void pay(Activity activity, PayParams params);

    /**
     * 登录
     */
    void login(Activity activity);

    /**
     * 切换账号
     */
    void switchLogin();

    /**
     * 提交游戏数据
     */
    void submitExtraData(ExtraData data);

    /**
     * Float window display is left to each plugin.
     */
    void showSdkFloatWindow();

    void hideSdkFloatWindow();

    /**
     * Unlike IUser's queryAntiAddiction, this takes no arguments and returns nothing.
     */
    void onAntiAddiction();

}
