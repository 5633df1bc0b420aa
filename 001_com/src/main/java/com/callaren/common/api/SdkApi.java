/*
 * Declares the contract a game uses for SDK work: initialization, several login flows, phone
 * binding, account switching, logout, payment and role data uploads, each reporting its result
 * through an MrCallback typed with that result. It also receives forwarded Activity and
 * Application lifecycle events, activity results, permission results, configuration changes and
 * intents. An implementation only sees these events if the host forwards them from its own
 * Activity and Application.
 */
package com.callaren.common.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.entity.MrInitEntity;
import com.callaren.sdk.entity.MrPayEntity;
import com.callaren.sdk.entity.MrRoleEntity;
import com.callaren.sdk.entity.response.ResponseBindData;
import com.callaren.sdk.entity.response.ResponseLoginData;

public interface SdkApi {
    //初始化
     void init(Activity activity, MrInitEntity initEntity, MrCallback<Void> initCallBack);
    //手机登录
     void loginWithUI(Activity activity, MrCallback<ResponseLoginData> loginCallBack);
    //游客登录
     void loginByGuest(Activity activity, MrCallback<ResponseLoginData> loginCallBack);
    //绑定手机
     void bindPhone(Activity activity, MrCallback<ResponseBindData> registerCallBack);
    //切换账号
     void switchUidByPhone(Activity activity, MrCallback<ResponseLoginData> loginCallBack);
    //注销
     void logOut(Context activity, MrCallback<Void> logOutCallBack);
    //支付
     void pay(Activity activity, MrPayEntity data, MrCallback<Void> payCallBack);
    //进入游戏开始游戏时，上传角色信息
     void sendRoleLoginData(Activity activity, MrRoleEntity roleEntity);
    //创建角色时上传
     void sendRoleCreateData(Activity activity, MrRoleEntity roleEntity);
    //注册注销回调
     void registerLogout(Context context,MrCallback<Void> registerLogoutCallback);

     //界面生命周期回调
     void onStart(Activity activity);
     void onResume(Activity activity);
     void onPause(Activity activity);
     void onStop(Activity activity);
     void onRestart(Activity activity);
     void onDestroy(Activity activity);
     /**
      * Unlike the other lifecycle hooks, this one carries no Activity.
      */
     void onActivityResult(int requestCode, int resultCode, Intent data);
     /**
      * Takes a Context rather than an Activity, so it can be called where no Activity exists yet.
      */
     void applicationOnCreate(Context context);

    /**
     * MrGameSdk returns true here and pairs it with a showExitGameDialog that builds its own
     * confirmation dialog.
     */
    boolean hasExitGameDiaolg();
    //显示退出游戏对话框
     void showExitGameDialog(Activity activity);
    //上传角色等级信息
     void sendRoleLevelData(Context context,MrRoleEntity roleEntity);
    //上传角色vip等级信息
     void sendRoleVipLevelData(Context context,MrRoleEntity roleEntity);
    //权限申请结果
     void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    //横竖屏变化
     void onConfigurationChanged(Configuration newConfig);
    //处理Intent
     void handleIntent(Intent intent);
    //界面创建
     void onCreate(Activity activity);

}
