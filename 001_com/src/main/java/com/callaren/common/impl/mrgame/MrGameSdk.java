/*
 * Implements SdkApi by handing calls to one MrSDK instance owned by this object, so every
 * delegated call works on the same SDK object. Init, the login flows, binding, account switching,
 * logout, payment, role uploads, logout registration and the start, stop and destroy lifecycle
 * calls pass their arguments straight through. The exit flow is handled here instead:
 * hasExitGameDiaolg reports true, and showExitGameDialog builds a confirmation dialog that ends
 * the game process. showFloatingWindow is an extra method outside the interface.
 */
package com.callaren.common.impl.mrgame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.callaren.common.api.SdkApi;
import com.callaren.sdk.MrSDK;
import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.dialog.MrAlertDialog;
import com.callaren.sdk.entity.MrInitEntity;
import com.callaren.sdk.entity.MrPayEntity;
import com.callaren.sdk.entity.MrRoleEntity;
import com.callaren.sdk.entity.response.ResponseBindData;
import com.callaren.sdk.entity.response.ResponseLoginData;
import com.callaren.sdk.utils.MrAppUtil;

public class MrGameSdk implements SdkApi {

    /**
     * Package-private and created with this object; every delegating method below goes through
     * this same instance.
     */
    MrSDK mrSdk = new MrSDK();

    public void applicationOnCreate(Context context){
        mrSdk.applicationOnCreate(context);
    }

    /**
     * 初始化
     *
     * @param activity
     * @param initEntity
     * @param initCallBack
     */
    @Override
    public  void init(Activity activity, MrInitEntity initEntity, MrCallback<Void> initCallBack){
        // The method returns nothing, so the init outcome reaches the caller only through
        // initCallBack.
        mrSdk.init(activity,initEntity,initCallBack);
    }

    /**
     * 手机登录
     *
     * @param activity
     * @param loginCallBack
     */
    @Override
    public  void loginWithUI(Activity activity, MrCallback<ResponseLoginData> loginCallBack){
        mrSdk.loginWithUI(activity,loginCallBack);
    }

    /**
     * 游客登录
     *
     * @param activity
     * @param loginCallBack
     */
    @Override
    public  void loginByGuest(Activity activity, MrCallback<ResponseLoginData> loginCallBack){
        mrSdk.loginByGuest(activity,loginCallBack);
    }

    /**
     * 绑定手机
     *
     * @param activity
     * @param registerCallBack
     */
    @Override
    public  void bindPhone(Activity activity, MrCallback<ResponseBindData> registerCallBack){
        mrSdk.bindPhone(activity,registerCallBack);
    }

    /**
     * 切换账号
     *
     * @param activity
     * @param loginCallBack
     */
    @Override
    public  void switchUidByPhone(Activity activity, MrCallback<ResponseLoginData> loginCallBack){
        mrSdk.switchUidByPhone(activity,loginCallBack);
    }

    /**
     * 注销
     *
     * @param activity
     * @param logOutCallBack
     */
    @Override
    public  void logOut(Context activity, MrCallback<Void> logOutCallBack){
        // Takes a Context rather than an Activity, so logout can be started without an Activity.
        mrSdk.logOut(activity,logOutCallBack);
    }

    /**
     * 支付
     *
     * @param activity
     * @param payCallBack
     * @param data
     */
    @Override
    public  void pay(Activity activity, MrPayEntity data, MrCallback<Void> payCallBack){
        mrSdk.pay(activity,data,payCallBack);
    }

    /**
     * 进入游戏开始游戏时，上传角色信息
     *
     * @param roleEntity
     */
    @Override
    public  void sendRoleLoginData(Activity activity, MrRoleEntity roleEntity){
        mrSdk.sendRoleLoginData(activity,roleEntity);
    }

    /**
     * 创建角色时上传
     *
     * @param roleEntity
     */
    @Override
    public  void sendRoleCreateData(Activity activity, MrRoleEntity roleEntity){
        mrSdk.sendRoleCreateData(activity,roleEntity);
    }

    @Override
    public void registerLogout(Context activity, MrCallback<Void> registerLogoutCallback) {
        // Nothing is stored here; the callback is handed to MrSDK, which is the only place that
        // can invoke it.
        mrSdk.registerLogout(activity,registerLogoutCallback);
    }

    @Override
    public void onStart(Activity activity) {
        mrSdk.onStart(activity);
    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {
        mrSdk.onStop(activity);
    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {
        mrSdk.onDestroy(activity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }


    @Override
    public boolean hasExitGameDiaolg(){
        // Constant true, matching the confirmation dialog that showExitGameDialog builds below.
        return true;
    }

    @Override
    public void sendRoleLevelData(Context context,MrRoleEntity roleEntity) {

    }

    @Override
    public void sendRoleVipLevelData(Context context,MrRoleEntity roleEntity) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void onCreate(Activity activity) {

    }

    /**
     * 显示退出游戏确认对话框
     * @param activity
     */
    @Override
    public void showExitGameDialog(final Activity activity) {
        // activity is final because the confirm handler captures it to end the process later.
        MrAlertDialog exitDialog = new MrAlertDialog(activity);
        exitDialog.setContent("确认退出游戏吗？");
        exitDialog.setTitle("提示");
        // Confirm dismisses the dialog first and then ends the game process. Cancel only dismisses
        // it, and the game keeps running.
        exitDialog.setConfirmButton("确认", (MrAlertDialog dialog) -> {
            dialog.dismiss();
            MrAppUtil.exitGameProcess(activity);
        });
        exitDialog.setCancelButton("取消", (MrAlertDialog dialog) -> {
            dialog.dismiss();
        });
        // Dialog.show returns at once; the process exit happens later, and only if the player taps
        // confirm.
        exitDialog.show();
    }


    /**
     * 显示悬浮层
     * @param activity
     */
    public void showFloatingWindow(final Activity activity) {
        // Not part of SdkApi, so a caller holding only an SdkApi reference cannot reach it.
        mrSdk.showFloatingWindow(activity);
    }
}
