/*
 * Serves as the shared core object of a game SDK behind ISDKCoreApi. launch records the host
 * activity and class loader and injects resources. init then reads bg_config.properties, starts
 * device-ID lookup or SDK initialization, and gets the float ball manager. Game-facing calls such
 * as login, pay, uploadGameData, thirdLogin and the anti-indulge methods turn caller data into SDK
 * entities and pass them to views and models, while the on...Callback methods take results back
 * and forward them to the IBgSDKListener given to init. Login state lives in the UserModel
 * singleton, where a non-empty token means logged in. init must run before any method that uses
 * listener, mainThreadHandler or floatBallManager.
 */
package com.bg.bg_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.bg.bg_sdk.anti_indulge.AntiIndulgeManager;
import com.bg.bg_sdk.anti_indulge.AntiIndulgeUserData;
import com.bg.bg_sdk.bean.UserBean;
import com.bg.bg_sdk.db.UserDao;
import com.bg.bg_sdk.entity.BgPayParams;
import com.bg.bg_sdk.entity.GameData;
import com.bg.bg_sdk.fun.init.presenter.InitPresenter;
import com.bg.bg_sdk.fun.login.view.LoginView;
import com.bg.bg_sdk.fun.pay.view.Pay;
import com.bg.bg_sdk.fun.personal_center.model.IPcModel;
import com.bg.bg_sdk.fun.personal_center.model.PcModel;
import com.bg.bg_sdk.fun.personal_center.view.PcChangeAccountDialog;
import com.bg.bg_sdk.fun.realname_cert.view.RncView;
import com.bg.bg_sdk.fun.third_login.IThirdLoginModel;
import com.bg.bg_sdk.fun.third_login.ThirdLoginModel;
import com.bg.bg_sdk.fun.upload_game_data.UploadGameDataModel;
import com.bg.bg_sdk.model.UserModel;
import com.bg.bg_sdk.util.MiitHelper;
import com.bg.bg_sdk.util.MyLog;
import com.bg.bg_sdk.util.ResourceUtils;
import com.bg.bg_sdk.util.SDKUtil;
import com.bg.bg_sdk.util.SharedPreferenceHelper;
import com.calberio.sdk.utils.ToastUtil;
import com.bg.bg_sdk.view.floatball.FloatBallManager;
import com.calberio.sdk.IBgSDKListener;
import com.calberio.sdk.PayParams;
import com.calberio.sdk.dexshell.bridge.ISDKCoreApi;
import com.calberio.sdk.dexshell.bridge.LaunchParameter;
import com.calberio.sdk.entity.ExtraData;
import com.bun.miitmdid.core.JLibrary;

import java.util.Map;

public class BGSdk implements ISDKCoreApi {

    /**
     * Starts as "" and is replaced only by the device ID lookup, which init starts on API 28 and
     * above; a failed lookup resets it to "".
     */
    private String oaid = "";
    private String appid;
    private String channel;
    /**
     * Set from BG_OFFICIAL. It decides whether the float ball and the one-time real-name prompt
     * appear after login, and whether a successful third-party login shows a toast.
     */
    private boolean isOfficial;
    private boolean isTestMode;
    private boolean isDebug;
    /**
     * Created lazily with no synchronization; launch and getInstance both return this one object.
     */
    private static BGSdk instance=null;
    private FloatBallManager floatBallManager;
    private Context mContext;
    private IBgSDKListener listener;   //外部回调
    private Handler mainThreadHandler;
    private ClassLoader classLoader;

    public static BGSdk getInstance() {
        if (null == instance)
            instance = new BGSdk();

        return instance;
    }

    /**
     * Records the activity as context and the class loader on the shared instance, then has
     * ResourceUtils inject resources through that loader. init later overwrites mContext with the
     * activity it receives.
     */
    public static BGSdk launch(Activity activity , ClassLoader classLoader)
    {
        instance = getInstance();
        getInstance().mContext = activity;
        getInstance().classLoader = classLoader;

        ResourceUtils.getInstance().injectResource(activity, classLoader);
        return instance;
    }

    public static BGSdk launch(LaunchParameter parameter) {
        return launch(parameter.getActivity(), parameter.getClassLoader());
    }

    /**
     * Stores the listener and a main-thread handler first, because both ID callbacks and realInit
     * rely on them.
     */
    public void init(Activity context, IBgSDKListener listener) {
        mContext = context;
        this.listener = listener;
        mainThreadHandler = new Handler(Looper.getMainLooper());
        // From API 28 on, SDK initialization waits for the device ID lookup. Success and failure
        // both end in realInit, so initialization goes ahead either way. Below API 28, realInit
        // runs directly and oaid stays "".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            initOaid();
        } else {
            realInit();
        }
        // The flags are true only for exact text: BG_OFFICIAL must be "1", and DebugMode and
        // TESTMODE must be "true". For example, DebugMode=True gives isDebug false.
        Map<String, String> params = SDKUtil.getAssetPropConfig(mContext, "bg_config.properties");
        appid = params.get("BG_GAME_ID");
        channel = params.get("BG_CHANNEL");
        isOfficial = params.get("BG_OFFICIAL").equals("1");
        isDebug = params.get("DebugMode").equals("true");
        isTestMode = params.get("TESTMODE").equals("true");

        floatBallManager = FloatBallManager.getInstance(mContext);
    }

    private void realInit() {
        // Posting to the main looper runs InitPresenter on the main thread whatever thread called
        // realInit, including an ID-lookup callback thread. When init itself runs on the main
        // thread, the post runs only after init returns and the config fields are set.
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                InitPresenter initPresenter = new InitPresenter();
                initPresenter.init();
            }
        });
    }

    /**
     * JLibrary.InitEntry is called with the context before MiitHelper asks for device IDs.
     */
    private void initOaid() {
        JLibrary.InitEntry(mContext);
        MiitHelper miitHelper = new MiitHelper(new MiitHelper.AppIdsUpdater() {
            @Override
            public void OnIdsAvalid(String ids) {
                oaid = ids;
                realInit();
            }

            @Override
            public void OnIdsFailed(String code) {
                oaid = "";
                realInit();
            }
        });
        miitHelper.getDeviceIds(mContext);
    }

    public String getAppid() {
        return appid;
    }

    public String getChannel() {
        return channel;
    }

    public boolean isTestMode() {
        return isTestMode;
    }

    /**
     * Shows the ball only for a logged-in user in official mode. Logged in but not official does
     * nothing, and no token shows a "please log in first" toast.
     */
    public void showFloatBall() {
        String token = UserModel.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            if (isOfficial) {
                floatBallManager.showFloatBall();
            }
        } else {
            ToastUtil.showToast(mContext, "请先登录！");
        }
    }

    public void hideFloatBall() {
        floatBallManager.hideFloatBall();
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public void active() {

    }

    /**
     * Does nothing while a token is held. Otherwise the view mode depends on whether the local
     * user store has a record with _LAST_LOGIN_FLAG = "1". With such a record the plain login view
     * opens; with none it opens in register mode.
     */
    public void login() {
        if (isLogin()) {
            Log.i("bgsdk", "bg user has login !!!!");
            return;
        }
        UserDao ud = new UserDao();
        UserBean ub = ud.query("_LAST_LOGIN_FLAG", "1");
        if (ub != null) {
            LoginView loginView = new LoginView(mContext);
            loginView.show();
        } else {
            LoginView loginView = new LoginView(mContext);
            loginView.setRegister(true);
            loginView.show();
        }
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(UserModel.getInstance().getToken());
    }

    /**
     * Without a token only a toast is shown and nothing is paid. With one, the caller's PayParams
     * gets the current user name written into it, and every field, including that name, is copied
     * into a BgPayParams for Pay.
     */
    public void pay(Activity activity, PayParams params) {
        String token = UserModel.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            ToastUtil.showToast(mContext, "请先登录！");
        } else {
            params.setUname(UserModel.getInstance().getUserName());

            BgPayParams bgPayParams = new BgPayParams();
            bgPayParams.setAttach(params.getAttach());
            bgPayParams.setBody(params.getBody());
            bgPayParams.setLongOrderNo(params.getLongOrderNo());
            bgPayParams.setNotifyUrl(params.getNotifyUrl());
            bgPayParams.setPlayerId(params.getPlayerId());
            bgPayParams.setPlayerLevel(params.getPlayerLevel());
            bgPayParams.setPlayerName(params.getPlayerName());
            bgPayParams.setServerId(params.getServerId());
            bgPayParams.setTotalAmount(params.getTotalAmount());
            bgPayParams.setUname(params.getUname());
            bgPayParams.setProductId(params.getProductId());
            Pay pay = new Pay(activity);
            pay.pay(bgPayParams);
        }
    }

    /**
     * The user name comes from UserModel, not from ExtraData. The upload is built and sent without
     * checking for a login.
     */
    public void uploadGameData(ExtraData extraData) {
        GameData gameData = new GameData();
        gameData.setUname(UserModel.getInstance().getUserName());
        gameData.setPlayerLevel(extraData.getPlayerLevel());
        gameData.setPlayerRoleName(extraData.getPlayerRoleName());
        gameData.setPlayerServer(extraData.getPlayerServer());
        gameData.setServerId(extraData.getServerId());
        gameData.setPlayerId(extraData.getPlayerId());
        gameData.setUpType(extraData.getUpType());

        UploadGameDataModel uploadGameDataModel = new UploadGameDataModel();
        uploadGameDataModel.uploadGameData(gameData);
    }

    /**
     * If a token is already held, this logs the user out, sends the logout result to the listener
     * and returns without a third-party login. The caller has to call again to actually log in.
     */
    public void thirdLogin(String thirdId) {
        String token = UserModel.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            Log.i("bgsdk", "third login cancel!!! has login!!!");
            onExitLogin(200,"退出登录");
            return;
        }
        ThirdLoginModel thirdLoginModel = new ThirdLoginModel();
        thirdLoginModel.thirdLogin(thirdId, new IThirdLoginModel.OnThirdLoginListener() {
            @Override
            public void onThirdLogin(int code, String username, String token, String msg) {
                MyLog.i("third login code: " + code + " username: " + username + " msg: " + msg);
                // A success toast appears in official or debug mode. A failure always toasts the
                // server message. Both cases then go through onLoginCallback.
                if (code == 200) {
                    if (isOfficial) {
                        ToastUtil.showLoginToast(mContext, username);
                    } else if (isDebug) {
                        ToastUtil.showLoginToast(mContext, username);
                    }
                } else {
                    ToastUtil.showToast(mContext, msg);
                }
                onLoginCallback(code, msg, username, token);
            }
        });
    }

    @Override
    public void onInitCallback(int code, String msg) {
        ToastUtil.showDebugToast(mContext, "init code: " + code + " msg: " + msg);
        listener.onInitResult(code, msg);
    }

    @Override
    public void onRegisterCallback(int code, String msg) {
        listener.onRegisterResult(code, msg);
    }

    /**
     * An existing session is ended first, so the listener gets a logout result before the new
     * login result. UserModel is then cleared and set to the new account and token even when code
     * is not 200.
     */
    @Override
    public void onLoginCallback(int code, String msg, String username, String token) {
        MyLog.i("login code:" + code + " account:" + username);
        if (!TextUtils.isEmpty(UserModel.getInstance().getToken())) {
            onExitLogin(200, "退出登录");
        }

        UserModel.getInstance().clear();
        UserModel userModel = UserModel.getInstance();
        userModel.setAccount(username);
        userModel.setToken(token);
        // The personal-center request starts only for code 200 with a token.
        // listener.onLoginResult below is called once that request has started, whatever code
        // arrived.
        if (code == 200 && !TextUtils.isEmpty(token)) {
            final PcModel pcModel = new PcModel();
            pcModel.getPcInfo(UserModel.getInstance().getToken(), new IPcModel.OnPcInfoListener() {
                @Override
                public void onPcInfoCallback(int code, String msg) {
                    if (code == 200) {
                        if (isOfficial) {
                            showFloatBall();
                            String identity = UserModel.getInstance().getIdentity();
                            boolean hasShow = SharedPreferenceHelper.getInstance().getHasShowRealname(mContext);
                            // The real-name dialog appears only when no identity is stored and the
                            // saved flag is unset. The flag is saved before the dialog shows, so
                            // the prompt appears at most once per saved flag, even if the user
                            // closes it unfinished.
                            if (TextUtils.isEmpty(identity) && !hasShow) {
                                SharedPreferenceHelper.getInstance().setHasShowRealname(mContext);
                                RncView rncView = new RncView(mContext);
                                rncView.show();
                            }
                        }
                    } else {
                        ToastUtil.showToast(mContext, msg);
                    }
                }
            });
        }
        listener.onLoginResult(code, msg, username, token);
    }

    /**
     * Uses the current time as the session start. Each manager event maps to a listener code: 1
     * for over 90 minutes, 2 for the 22:00 to 08:00 window, and 3 for under 5 minutes left.
     */
    public void startAntiIndulge(String account) {
        AntiIndulgeUserData userData = new AntiIndulgeUserData(account, System.currentTimeMillis());
        AntiIndulgeManager.getInstance().addAccount(userData, new AntiIndulgeManager.AntiIndulgeListener() {
            @Override
            public void onOver90Min(String account) {
                listener.onAntiAddiction(1, "账号已达防沉迷时长，请注意休息！");
            }

            @Override
            public void on22to8HourTime(String account) {
                listener.onAntiAddiction(2, "防沉迷：您的账号22点以后不能登陆，请明日8点以后再次登陆。");
            }

            @Override
            public void onLessThan5Min(String account) {
                listener.onAntiAddiction(3, "防沉迷：您的账号还有5分钟即将被强制下线。");
            }
        });
    }

    public void showAntiIndulgeDialog(String msg) {
        AntiIndulgeManager.getInstance().showAntiIndulgeDialog(msg);
    }

    /**
     * Reads the account from UserModel when called, so it removes whichever account UserModel
     * holds at that moment.
     */
    public void cancelAntiIndulge() {
        AntiIndulgeManager.getInstance().delAccount(UserModel.getInstance().getAccount());
    }

    @Override
    public void onPayCallback(int code, String msg) {
        listener.onPayResult(code, msg);
    }

    @Override
    public void onRealNameCallback(int code, String msg) {

    }

    /**
     * Hides the ball for any code, but clears UserModel only for code 200. The listener always
     * gets the result.
     */
    @Override
    public void onExitLogin(int code, String msg) {
        floatBallManager.hideFloatBall();
        if (code == 200) {
            UserModel.getInstance().clear();
        }
        listener.onLogoutResult(code, msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState, Activity activity) {

    }

    @Override
    public void onStart(Activity activity) {

    }

    /**
     * The anti-indulge timer is paused here and resumed in onResume, tying counted play time to
     * the host activity being in the foreground.
     */
    @Override
    public void onPause(Activity activity) {
        AntiIndulgeManager.getInstance().pauseTimer();
    }

    @Override
    public void onResume(Activity activity) {
        AntiIndulgeManager.getInstance().resumeTimer();
    }

    @Override
    public void onNewIntent(Intent intent, Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onBackPressed(Activity activity) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig, Activity activity) {

    }

    public boolean isDebug() {
        return isDebug;
    }

    /**
     * Opens the account-change dialog instead of logging out directly. Any logout result comes
     * back through onExitLogin.
     */
    public void exitLogin() {
        PcChangeAccountDialog pcChangeAccountDialog = new PcChangeAccountDialog(mContext);
        pcChangeAccountDialog.show();
    }

    @Override
    public void onPrePayCallback(int code, String msg) {
        listener.onPrePayResult(code, msg);
    }

    public boolean getIsOfficial() {
        return isOfficial;
    }

    /**
     * Returns "" rather than null, so callers can use the value directly.
     */
    public String getOaid() {
        return oaid == null ? "" : oaid;
    }

    public void realNameCert() {
        RncView rncView = new RncView(mContext);
        rncView.show();
    }

    public ClassLoader getClassLoader() {
        return classLoader;
    }
}
