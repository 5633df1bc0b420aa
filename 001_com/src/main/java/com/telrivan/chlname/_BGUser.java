/*
 * User adapter tied to one Activity. Its constructor hands that Activity and BGMainSdk's SDKParams
 * to _BGSdk for initialization, so the channel SDK is set up as soon as the adapter exists. Most
 * operations call _BGSdk first and then the base class; logout and switchLogin call only _BGSdk.
 */
package com.telrivan.chlname;

import android.app.Activity;

import com.calberio.sdk.BGMainSdk;
import com.calberio.sdk.BGUserAdapter;
import com.calberio.sdk.SDKParams;
import com.calberio.sdk.entity.ExtraData;
import com.calberio.sdk.utils.Arrays;

public class _BGUser extends BGUserAdapter {
    Activity context;
    public _BGUser(Activity activity) {
        this.context = activity;
        SDKParams sdkParams = BGMainSdk.getInstance().getSDKParams();
        // Initialization runs inside the constructor, so the params must already be available from
        // BGMainSdk when the adapter is built.
        _BGSdk.getInstance().initSDK(context, sdkParams);
    }

    @Override
    public void login() {
        _BGSdk.getInstance().login(context);
        // The channel login starts first, and the base-class behavior runs after it.
        super.login();
    }
// 判断是否支持该方法
    private String[] supportedMethods = new String[]{"login", "submitExtraData", "switchLogin", "exit"};
    @Override
    public boolean isSupportMethod(String method) {
        return Arrays.contain(supportedMethods, method);
    }

    @Override
    public void exit() {
        _BGSdk.getInstance().exit();
        super.exit();
    }

    @Override
    public void submitExtraData(ExtraData extraData) {
        _BGSdk.getInstance().submitExtraData(extraData);
        super.submitExtraData(extraData);
    }

    @Override
    public void hideSdkFloatWindow() {
        _BGSdk.getInstance().hideSdkFloatWindow();
        super.hideSdkFloatWindow();
    }

    @Override
    public void showSdkFloatWindow() {
        _BGSdk.getInstance().showSdkFloatWindow();
        super.showSdkFloatWindow();
    }

    @Override
    public void logout() {
        // There is no super call, so only the channel SDK's exitLogin runs.
        _BGSdk.getInstance().logout(context);
    }

    @Override
    public void switchLogin() {
        _BGSdk.getInstance().switchLogin();
    }

    @Override
    public String getBGUid() {
        // Always returns an empty string rather than an account id.
        return "";
    }


}
