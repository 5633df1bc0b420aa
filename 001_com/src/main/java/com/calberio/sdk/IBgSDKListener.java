package com.calberio.sdk;

/**
 * 由宿主被动实现
 *
 */
public interface IBgSDKListener {
    // 初始化结果
    void onInitResult(int state, String msg);

    // 登录结果
    void onLoginResult(int state, String msg, String uid, String token);

    // 切换账号
    void onSwitchAccount(int state, String msg);

    // 注册成功
    void onRegisterResult(int state, String msg);

    // 预支付结果
    void onPrePayResult(int state, String msg);

    // 支付结果
    void onPayResult(int state, String msg);

    // 登出结果
    void onLogoutResult(int state, String msg);

    // 退出结果
    void onExit(int state, String msg);

    // 防沉迷信息
    void onAntiAddiction(int state, String msg);

    // 其他回调结果
    void onResult(int state, String msg);
}
