/*
 * Maps the SdkApi contract onto the BGMainSdk, BGMainUser and BGMainPay singletons. Lifecycle
 * calls are passed straight through. Init, login, logout and pay store the caller's callback in a
 * field, start the matching SDK action, and later complete that callback from the single listener
 * registered in init. A successful SDK login is not final: it is exchanged through CommonMrSdk's
 * third-party login and then gated by a force-update check before the login callback fires. The
 * activity kept in act is shared by the listener and the login chain, so init or onCreate must run
 * before either needs it.
 */
package com.callaren.bgsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;

import com.calberio.sdk.BGMainSdk;
import com.calberio.sdk.IBgSDKListener;
import com.calberio.sdk.PayParams;
import com.calberio.sdk.entity.ExtraData;
import com.calberio.sdk.plugin.BGMainPay;
import com.calberio.sdk.plugin.BGMainUser;
import com.callaren.common.CommonMrSdk;
import com.callaren.common.api.SdkApi;
import com.callaren.common.entity.pojo.TencentLoginInfo;
import com.callaren.common.entity.response.ThirdResponseLoginData;
import com.callaren.common.entity.response.ThirdResponsePayData;
import com.callaren.common.present.login.MrThirdLoginPresent;
import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.MrInitEntity;
import com.callaren.sdk.entity.MrPayEntity;
import com.callaren.sdk.entity.MrRoleEntity;
import com.callaren.sdk.entity.response.ResponseBindData;
import com.callaren.sdk.entity.response.ResponseLoginData;
import com.callaren.sdk.handler.DataCacheHandler;
import com.callaren.sdk.handler.DialogManager;
import com.callaren.sdk.present.forceupdate.MrIsForceUpdatePresenter;
import com.callaren.sdk.utils.MrAppUtil;
import com.callaren.sdk.utils.MrLogger;

public class BGSdk implements SdkApi {
    /**
     * Each callback field holds only the latest caller of its kind; a newer call overwrites it, so
     * an earlier caller is never answered.
     */
    private MrCallback<Void> initCallback;
    private MrCallback<ResponseLoginData> loginCallback;
    private MrCallback<Void> logoutCallback;
    private MrCallback<Void> payCallback;

    /**
     * Set by init and onCreate; used for the third-party login, the force-update check, the error
     * dialog and process exit.
     */
    private Activity act;

    @Override
    public void applicationOnCreate(Context application) {

    }

    @Override
    public void init(Activity activity, MrInitEntity initEntity, MrCallback<Void> callback) {
        this.act = activity;
        this.initCallback = callback;
        // The listener is registered before init, so an init result reported during init already
        // has a receiver.
        BGMainSdk.getInstance().setSDKListener(listener);
        BGMainSdk.getInstance().init(activity);
    }

    @Override
    public boolean hasExitGameDiaolg() {
        return true;
    }

    @Override
    public void loginByGuest(Activity activity, MrCallback<ResponseLoginData> callback) {

    }

    @Override
    public void loginWithUI(Activity activity, MrCallback<ResponseLoginData> callback) {
        // Only stores the callback. The outcome arrives in onLoginResult, and on success it passes
        // through startThirdMrLogin and ThirdMrLoginCallback before loginCallback is called.
        this.loginCallback = callback;
        BGMainUser.getInstance().login();
    }

    @Override
    public void logOut(Context context, MrCallback<Void> callback) {
        // onLogoutResult answers this callback once and then clears it; logout results the caller
        // did not start go to the registered logout listener instead.
        this.logoutCallback = callback;
        BGMainUser.getInstance().logout();
    }

    @Override
    public void bindPhone(Activity activity, MrCallback<ResponseBindData> callback) {

    }

    @Override
    public void switchUidByPhone(Activity activity, MrCallback<ResponseLoginData> callback) {

    }

    @Override
    public void registerLogout(Context context, MrCallback<Void> callback) {
        // Kept in DataCacheHandler rather than in a field; onSwitchAccount and logout results with
        // no pending logOut callback read it back from there.
        DataCacheHandler.setLogoutListener(callback);
    }

    @Override
    public void pay(Activity activity, MrPayEntity payEntity, MrCallback<Void> callback) {
        // The result is reported through onPayResult, which does not clear payCallback.
        this.payCallback = callback;
        // Order number, price and product name come from the pay data CommonMrSdk already holds
        // for this order, while role fields come from payEntity.
        ThirdResponsePayData data = CommonMrSdk.getInstance().getThirdResponsePayData();
        PayParams payParams = new PayParams();
        payParams.setLongOrderNo(data.getCno());//设置订单号
        // The price string is converted to hundredths and rounded to the nearest fen, so "0.59"
        // becomes 59 (the float product is 58.99...); a non-numeric or null price throws before
        // pay is called.
        payParams.setTotalAmount(Math.round(Float.parseFloat(data.getPrice())*100));//设置订单金额
        payParams.setPlayerName(payEntity.getRolename());//设置游戏角色名
        payParams.setPlayerId(payEntity.getRoleid());//设置游戏角色id
        payParams.setServerId(payEntity.getServerid());//设置游戏角色所在服务器id
        // The role level arrives as a string, so an empty or non-numeric level throws
        // NumberFormatException and no order is sent.
        payParams.setPlayerLevel(Integer.parseInt(payEntity.getRolelevel()));//设置游戏角色等级
        payParams.setProductId(payEntity.getProductid());//设置游戏商品id
        payParams.setBody(data.getProductName());//设置订单名称
        // The same notify URL is sent with every order.
        payParams.setNotifyUrl("https://api.pay.example/pay/index.php?ct=bingguoPay&ac=androidResponse");
        //调用支付接口
        BGMainPay.getInstance().pay(payParams);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onCreate(Activity activity) {
        // Refreshing act keeps later dialogs and logins tied to the current activity.
        this.act = activity;
    }

    @Override
    public void onStart(Activity activity) {
        // This and the following lifecycle and result methods forward their arguments unchanged,
        // so BGMainSdk sees the host activity's full lifecycle.
        BGMainSdk.getInstance().onStart(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        BGMainSdk.getInstance().onRestart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        BGMainSdk.getInstance().onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        BGMainSdk.getInstance().onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        BGMainSdk.getInstance().onStop(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        BGMainSdk.getInstance().onDestroy(activity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        BGMainSdk.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void handleIntent(Intent intent) {
        // The SDK receives the intent under its onNewIntent name.
        BGMainSdk.getInstance().onNewIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        BGMainSdk.getInstance().onPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void sendRoleCreateData(Activity activity, MrRoleEntity roleEntity) {
        // The three role reports build the same fields from roleEntity and differ only in upType:
        // createRole, enterServer or levelUp.
        ExtraData extraData = new ExtraData();
        extraData.setUpType("createRole");//设置为创建角色
        extraData.setPlayerId(roleEntity.getRoleid());//设置角色id
        extraData.setServerId(roleEntity.getServerId());//设置游戏服id
        extraData.setPlayerServer(roleEntity.getServerName());//设置游戏服名字
        extraData.setPlayerRoleName(roleEntity.getRoleName());//设置角色名
        extraData.setPlayerLevel(roleEntity.getRoleLevel());//设置角色等级
        BGMainUser.getInstance().submitExtraData(extraData);//调用接口提交数据
    }

    @Override
    public void sendRoleLoginData(Activity activity, MrRoleEntity roleEntity) {
        ExtraData extraData = new ExtraData();
        // The same fields as the create report, marked as entering a server.
        extraData.setUpType("enterServer");//设置为进入服务器
        extraData.setPlayerId(roleEntity.getRoleid());//设置角色id
        extraData.setServerId(roleEntity.getServerId());//设置游戏服id
        extraData.setPlayerServer(roleEntity.getServerName());//设置游戏服名字
        extraData.setPlayerRoleName(roleEntity.getRoleName());//设置角色名
        extraData.setPlayerLevel(roleEntity.getRoleLevel());//设置角色等级
        BGMainUser.getInstance().submitExtraData(extraData);//调用接口提交数据
    }

    @Override
    public void sendRoleLevelData(Context context, MrRoleEntity roleEntity) {
        ExtraData extraData = new ExtraData();
        // The same fields again, marked as a level-up.
        extraData.setUpType("levelUp");//设置为升级
        extraData.setPlayerId(roleEntity.getRoleid());//设置角色id
        extraData.setServerId(roleEntity.getServerId());//设置游戏服id
        extraData.setPlayerServer(roleEntity.getServerName());//设置游戏服名字
        extraData.setPlayerRoleName(roleEntity.getRoleName());//设置角色名
        extraData.setPlayerLevel(roleEntity.getRoleLevel());//设置角色等级
        BGMainUser.getInstance().submitExtraData(extraData);//调用接口提交数据
    }

    @Override
    public void sendRoleVipLevelData(Context context, MrRoleEntity roleEntity) {

    }

    @Override
    public void showExitGameDialog(Activity activity) {
        // The SDK handles the back press itself; any resulting exit comes back through the
        // listener's onExit.
        BGMainSdk.getInstance().onBackPressed(activity);
    }

    // SDK的一系列回调
    private IBgSDKListener listener = new IBgSDKListener() {
        // Across every handler, 200 is the only success code. For init, any other code fails with
        // -1 and a fixed message, and the SDK's own code and message are dropped.
        @Override
        public void onInitResult(int code, String message) {
            if (200 == code) {
                MrLogger.d("冰果初始化成功");
                if (initCallback != null) initCallback.onSuccess(null);
            } else {
                MrLogger.d("冰果初始化失败");
                if (initCallback != null) initCallback.onFail(new MrError(-1, "sdk初始化失败"));
            }
        }

        // On success the SDK's openId starts the server-side login and loginCallback is not called
        // yet; on failure the SDK code is kept, but the message is fixed.
        @Override
        public void onLoginResult(int code, String message, String openId, String extra) {
            if (200 == code) {
                startThirdMrLogin(act, openId);
            } else {
                // 登录失败
                if (loginCallback != null) {
                    loginCallback.onFail(new MrError(code, "登录失败"));
                }
            }
        }

        @Override
        public void onSwitchAccount(int code, String message) {
            if (200 == code) {
                DataCacheHandler.getLogoutListener().onSuccess(null);
            } else {
                DataCacheHandler.getLogoutListener().onFail(new MrError(code, message));
            }
        }

        @Override
        public void onPayResult(int code, String message) {
            // 支付成功
            if (200 == code) {
                if (payCallback != null) payCallback.onSuccess(null);
            } else {
                // 支付失败
                if (payCallback != null) payCallback.onFail(new MrError(code, "支付失败" + " " + message));
            }
        }

        @Override
        public void onExit(int code, String message) {
           // The process exits whatever code the SDK reports.
           MrAppUtil.exitGameProcess(act);
        }

        @Override
        public void onLogoutResult(int code, String message) {
            MrLogger.d("Bingguo logout " + code + " " + message);
            if (code == 200) {
                if (logoutCallback != null) logoutCallback.onSuccess(null);
                else DataCacheHandler.getLogoutListener().onSuccess(null);
            } else {
                if (logoutCallback != null) logoutCallback.onFail(new MrError(code, message));
                else DataCacheHandler.getLogoutListener().onFail(new MrError(code, message));
            }
            logoutCallback = null;
        }

        @Override
        public void onAntiAddiction(int code, String message) {

        }

        @Override
        public void onResult(int code, String message) {

        }

        @Override
        public void onPrePayResult(int code, String message) {

        }

        @Override
        public void onRegisterResult(int code, String message) {

        }
    };


    /**
     * Second stage of login: receives the server's answer for the SDK openId and, on success, runs
     * a force-update check before completing loginCallback.
     */
    class ThirdMrLoginCallback implements MrCallback<ThirdResponseLoginData> {
        @Override
        public void onSuccess(final ThirdResponseLoginData responseLoginData) {
            // The server login data is held in this closure until the update check answers;
            // doIsneedUpdate starts that check.
            new MrIsForceUpdatePresenter(act, new MrCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean needUpdate) {
                    if (!needUpdate) {
                        if (loginCallback != null) {
                            loginCallback.onSuccess(responseLoginData);
                            // Cleared after success, so a repeated success reports nothing until
                            // loginWithUI stores a new callback.
                            loginCallback = null;
                        }
                    } else {
                        // 强更
                        DialogManager.getInstance().showDialogs();
                      }
                }

                @Override
                public void onFail(MrError e) {
                    // A failed update check shows a dialog that neither an outside touch nor the
                    // back key can dismiss, so confirming it, which ends the process, is the only
                    // way out.
                    AlertDialog.Builder builder = new AlertDialog.Builder(act);
                    builder.setMessage("网络异常，请检查网络再次尝试。");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // 杀死进程
                                    MrAppUtil.exitGameProcess(act);
                                }
                            });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setCancelable(false);
                    alertDialog.show();
                }
            }).doIsneedUpdate();

        }

        @Override
        public void onFail(MrError e) {
            // A server login failure is passed on unchanged, and loginCallback stays set.
            if (loginCallback != null)
                loginCallback.onFail(e);
        }
    }

    /**
     * 第三方登录
     */
    private void startThirdMrLogin(Context context, String openID) {
        // The context passed in is act, so init must have run first. The openId is prefixed with
        // the login type, so an SDK openId "abc" is sent as "bingguoabc".
        TencentLoginInfo loginInfo = new TencentLoginInfo();
        loginInfo.setLoginType("bingguo");// bingguo是统计处的第三方标识符
        loginInfo.setOpenId("bingguo" + openID );
        MrThirdLoginPresent present = new MrThirdLoginPresent(context, new ThirdMrLoginCallback());
        CommonMrSdk.getInstance().thirdLogin(context, present, loginInfo);
    }

}
