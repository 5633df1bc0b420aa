/*
 * Declares the calls a core SDK implementation offers: requests such as init, login, pay,
 * real-name certification and anti-indulgence, result callbacks that each report an int result
 * code with a message, and Activity lifecycle hooks.
 */
package com.calberio.sdk.dexshell.bridge;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.calberio.sdk.IBgSDKListener;
import com.calberio.sdk.PayParams;
import com.calberio.sdk.entity.ExtraData;

public interface ISDKCoreApi {
    void init(Activity activity, IBgSDKListener bgSDKListener);
    void exitLogin();
    void onPayCallback(int resultCode, String msg);
    void onExitLogin(int resultCode, String msg);
    /**
     * Unlike the other result callbacks, the login callback also carries the user name and user ID
     * alongside the result code and message.
     */
    void onLoginCallback(int resultCode, String username, String userID, String msg);
    void onRegisterCallback(int resultCode, String msg);
    void thirdLogin(String type);
    void onPrePayCallback(int resultCode, String msg);
    /**
     * pay and init take an Activity directly, while login, thirdLogin and realNameCert take none.
     */
    void pay(Activity activity, PayParams payParam);
    void onInitCallback(int resultCode, String msg);
    void login();
    void onRealNameCallback(int resultCode, String msg);
    void uploadGameData(ExtraData extraData);
    boolean getIsOfficial();
    void onBackPressed(Activity activity);
    boolean isDebug();
    boolean isLogin();
    void realNameCert();
    void startAntiIndulge(String liveId);
    void cancelAntiIndulge();
    void showFloatBall();
    void hideFloatBall();
    /**
     * Each lifecycle hook takes the usual Android arguments first and the Activity last, so
     * callers forward their own Activity on every call.
     */
    void onCreate(Bundle savedInstanceState, Activity activity);
    void onNewIntent(Intent intent, Activity activity);
    void onResume(Activity activity);
    void onPause(Activity activity);
    void onRestart(Activity activity);
    void onStop(Activity activity);
    void onDestroy(Activity activity);
    void onActivityResult(int requestCode, int resultCode, Intent intent, Activity activity);
    void onConfigurationChanged(Configuration newConfig, Activity activity);
    String getOaid();
    void showAntiIndulgeDialog(String title);
    void onStart(Activity activity);
    void active();
}
