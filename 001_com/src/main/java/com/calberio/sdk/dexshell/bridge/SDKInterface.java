/*
 * Callback surface reporting results for third-party login, login, logout, SDK exit, payment,
 * analytics events and plugin messages. Login and logout each have separate success and failure
 * methods.
 */
package com.calberio.sdk.dexshell.bridge;

import java.util.Map;
import java.util.Observable;

public interface SDKInterface {
    /**
     * 第三方登录
     */
    void thirdLogin(int type, String codeOrtoken, int apiVersion, int thirdType, int value, String userId, String pss);
    /**
     * 登录第三方登录成功后获取登录结果
     */
    void thirdLoginComplete(boolean result);
    /**
     * 登录完成
     */
    void loginCompleted();
    /**
     * Overload of the no-argument form that also carries the token, a duration and the age, adult
     * and certification values as ints.
     */
    void loginCompleted(int duration, String token, int age, int isAdult, int isCert);

    void loginFailed(int code, String message);
    /**
     * 登出请求
     */
    public void logout();
    void logoutFailed();
    void logoutSuccess();
    /**
     * 退出Sdk
     */
    void onExit();

    void payCallBack(int orderId, int payResultCode, String message);

    void onEventValue(String eventId, String label, Map<String, String> attributes, int acc);

    /**
     * Returns a java.util.Observable, so event consumers can attach Observers to it.
     */
    Observable getEventObservable();

    void onPluginMessage(String message);
}
