/*
 * Channel adapter that binds the generic SDK layer to SDKCore. Requests go out through
 * SDKCore.getSDKCoreApi(), and results come back through coreListener, which relays them to
 * BGMainSdk. The lazily created singleton shares state with _BGUser and _BGPay through
 * getInstance. initSDK must run first: it stores the Activity that exit() uses and registers
 * iActivityCallback so that host Activity lifecycle events reach SDKCore.
 */
package com.telrivan.chlname;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.calberio.sdk.BGMainSdk;
import com.calberio.sdk.BGSDKAdapter;
import com.calberio.sdk.IActivityCallback;
import com.calberio.sdk.IBgSDKListener;
import com.calberio.sdk.PayParams;
import com.calberio.sdk.SDKParams;
import com.calberio.sdk.dexshell.core.SDKCore;
import com.calberio.sdk.entity.ExtraData;

public class _BGSdk extends BGSDKAdapter {



    private static _BGSdk instance;

    /**
     * The instance is created on the first call, and later calls return that same object.
     */
    public static _BGSdk getInstance(){
        if (instance == null) {
            instance = new _BGSdk();
        }
        return instance;
    }
    /**
     * Set only in initSDK. exit() depends on it for both the dialog and finish(), so initSDK has
     * to have run first.
     */
    private Activity mActivity = null;

    @Override
    protected void initSDK(Activity activity) {
        this.mActivity = activity;
        // coreListener is a field initialized at construction, so it is non-null by the time this
        // runs.
        SDKCore.getSDKCoreApi().init(activity,coreListener);
        // After this registration, BGMainSdk routes host Activity events through iActivityCallback
        // into SDKCore.
        BGMainSdk.getInstance().setActivityCallback(iActivityCallback);
    }

    @Override
    protected void parseSDKParams(SDKParams param) {

    }

    @Override
    public void login(Activity activity) {
        // The activity argument is not used, and the login result comes back later through
        // coreListener.onLoginResult.
        SDKCore.getSDKCoreApi().login();
    }

    @Override
    public void pay(Activity activity, PayParams payParams) {
        SDKCore.getSDKCoreApi().pay(activity,payParams);
        // BGMainSdk is told the payment has started only after the SDKCore pay call has been
        // issued. The result arrives separately through onPayResult.
        BGMainSdk.getInstance().onStartPay(payParams);
    }

    @Override
    public void logout(Activity activity) {
        SDKCore.getSDKCoreApi().exitLogin();
    }

    @Override
    public void switchLogin() {
        // Switching accounts issues the same exitLogin call as logout and adds nothing else.
        SDKCore.getSDKCoreApi().exitLogin();
    }

    @Override
    public void submitExtraData(ExtraData extraData) {
        SDKCore.getSDKCoreApi().uploadGameData(extraData);
    }

    @Override
    public void showSdkFloatWindow() {
        SDKCore.getSDKCoreApi().showFloatBall();
    }

    @Override
    public void hideSdkFloatWindow() {
        SDKCore.getSDKCoreApi().hideFloatBall();
    }

    /**
     * The confirmation dialog is asynchronous: show() returns at once, and the choice is handled
     * later in the button listeners.
     */
    @Override
    public void exit() {
        // 弹出退出确认对话框
        AlertDialog.Builder builder  = new AlertDialog.Builder(mActivity);
        builder.setMessage("确定要退出游戏吗？" ) ;
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The exit is reported with code 200 before the dialog closes and the
                        // stored Activity finishes.
                        BGMainSdk.getInstance().onExit(200, "exit");
                        dialog.dismiss();

                        mActivity.finish();


                    }
                });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling only closes the dialog, so BGMainSdk receives no exit event.
                        dialog.dismiss();
                    }
                });
        builder.show();
    }
    @Override
    public void onAntiAddiction(){

    }



    /**
     * Relays six SDKCore results to BGMainSdk with their arguments unchanged: init, logout, login,
     * register, anti-addiction and pay. The switch-account, exit, pre-pay and generic result
     * callbacks have empty bodies, so those events stop here.
     */
    IBgSDKListener coreListener = new IBgSDKListener() {
        @Override
        public void onInitResult(int state, String msg) {
            BGMainSdk.getInstance().onInitResult(state,msg);
        }

        @Override
        public void onSwitchAccount(int state, String msg) {

        }

        @Override
        public void onLogoutResult(int state, String msg) {
            BGMainSdk.getInstance().onLogoutResult(state,msg);
        }

        @Override
        public void onLoginResult(int state, String msg, String uid, String token) {
            // The uid and token from SDKCore are passed through as they arrive, with no checks.
            BGMainSdk.getInstance().onLoginResult(state,msg,uid,token);
        }

        @Override
        public void onRegisterResult(int state, String msg) {
            BGMainSdk.getInstance().onRegisterResult(state,msg);
        }

        @Override
        public void onAntiAddiction(int state, String msg) {
            BGMainSdk.getInstance().onAntiAddiction(state,msg);
        }

        @Override
        public void onPayResult(int state, String msg) {
            BGMainSdk.getInstance().onPayResult(state,msg);
        }

        @Override
        public void onExit(int state, String msg) {

        }

        @Override
        public void onPrePayResult(int state, String msg) {

        }

        @Override
        public void onResult(int state, String msg) {

        }
    };

    /**
     * Each lifecycle method passes its arguments straight to the SDKCore method of the same name.
     * It takes effect only after initSDK has registered this callback with BGMainSdk.
     */
    IActivityCallback iActivityCallback = new IActivityCallback() {
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent intent, Activity activity) {
            SDKCore.getSDKCoreApi().onActivityResult( requestCode,  resultCode,  intent,  activity);
        }

        @Override
        public void onCreate(Bundle bundle, Activity activity) {
            SDKCore.getSDKCoreApi().onCreate( bundle,  activity);
        }

        @Override
        public void onStart(Activity activity) {
            SDKCore.getSDKCoreApi().onStart( activity);
        }

        @Override
        public void onPause(Activity activity) {
            SDKCore.getSDKCoreApi().onPause( activity);
        }

        @Override
        public void onResume(Activity activity) {
            SDKCore.getSDKCoreApi().onResume( activity);
        }

        @Override
        public void onNewIntent(Intent intent, Activity activity) {
            SDKCore.getSDKCoreApi().onNewIntent( intent,  activity);
        }

        @Override
        public void onStop(Activity activity) {
            SDKCore.getSDKCoreApi().onStop( activity);
        }

        @Override
        public void onDestroy(Activity activity) {
            SDKCore.getSDKCoreApi().onDestroy( activity);
        }

        @Override
        public void onRestart(Activity activity) {
            SDKCore.getSDKCoreApi().onRestart( activity);
        }

        @Override
        public void onBackPressed(Activity activity) {
            // The exit dialog does not block, so SDKCore's back-press handling runs right away
            // while the dialog is still showing.
            exit();

            SDKCore.getSDKCoreApi().onBackPressed( activity);
        }

        @Override
        public void onConfigurationChanged(Configuration configuration, Activity activity) {
            SDKCore.getSDKCoreApi().onConfigurationChanged( configuration,  activity);
        }
    };
}
