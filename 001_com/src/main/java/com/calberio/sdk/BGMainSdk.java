/*
 * Central singleton that connects the host game to its plugins and to third-party services. The
 * host Application first calls onAppAttachBaseContext, which loads the SDK params and metadata and
 * builds the proxy IApplicationListener list; onAppCreate and the other app hooks then forward to
 * that list. The main activity then calls init, which runs initSdk after the permission check.
 * initSdk reads the TT_* keys, optionally starts AppLog, starts Bugly, and initialises the user
 * and pay plugins, either at once in test mode or after SDKCore reports completion. Result methods
 * such as onLoginResult and onPayResult call the registered IBgSDKListener instances in order, and
 * activity lifecycle calls go to the registered IActivityCallback instances.
 */
package com.calberio.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.calberio.sdk.dexshell.bridge.LaunchParameter;
import com.calberio.sdk.dexshell.core.SDKCore;
import com.calberio.sdk.dexshell.ui.LoadingDialog;
import com.calberio.sdk.plugin.BGMainPay;
import com.calberio.sdk.plugin.BGMainUser;
import com.calberio.sdk.utils.LogHelper;
import com.calberio.sdk.utils.ToastUtil;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.applog.InitConfig;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

public class BGMainSdk {

    /**
     * Created on the first getInstance call and reused after that; the constructor is private, so
     * no other instance can be made.
     */
    private static BGMainSdk instance;

    /**
     * Both metaData and developInfo are filled by onAppAttachBaseContext; until then developInfo
     * is null and the config getters below return their defaults.
     */
    private Bundle metaData;
    private SDKParams developInfo;
    private Application application;
    /**
     * Set by init; the lifecycle overloads that take no activity pass this field, so they pass
     * null before init runs.
     */
    private Activity mActivity;
    private LoadingDialog loadingDialog;
    /**
     * Metadata key whose value is a comma-separated list of IApplicationListener class names.
     */
    private String APP_PROXY_NAME = "BG_APPLICATION_PROXY_NAME";
    private Handler mainThreadHandler;

    /**
     * Host listeners added through setSDKListener; result methods call them in insertion order.
     */
    private final ArrayList<IBgSDKListener> listeners = new ArrayList<IBgSDKListener>();
    private final ArrayList<IActivityCallback> activityCallbacks = new ArrayList<IActivityCallback>(1);
    /**
     * Filled only in onAppAttachBaseContext, from the proxy names in the metadata.
     */
    private final ArrayList<IApplicationListener> applicationListeners = new ArrayList<IApplicationListener>(2);

    // 穿山甲
    private String ttToggle = "";
    private String ttChannel;
    private String ttAppName;
    private String ttAppId;
    // 当前支付金额
    private int currentPayAmount;

    /**
     * The handler is bound to the main looper, so runOnMainThread works from any thread.
     */
    private BGMainSdk() {
        mainThreadHandler = new Handler(Looper.getMainLooper());
    }

    public static BGMainSdk getInstance() {
        if (instance == null) {
            instance = new BGMainSdk();
        }
        return instance;
    }

    /**
     * 由宿主调用，初始化sdk
     *
     * @param activity
     *            请在主界面调用该方法！
     */
    public void init(Activity activity) {
        // Logging follows DebugMode, which can only be true if onAppAttachBaseContext has already
        // loaded the params.
        mActivity = activity;
        setDebug(getDebugMode());

        // When applyPermission returns true, initSdk runs at once; otherwise it runs only from
        // onPermissionResult with PermissionContact.REQUEST_CODE.
        if (PermissionContact.getInstance().applyPermission(mActivity))
            initSdk();

    }

    /**
     * Reached from init or from onPermissionResult; each run creates a new loading dialog, and
     * only the latest one is kept in loadingDialog for onInitResult to dismiss.
     */
    private void initSdk() {
        initParams();
        // 加载中提示
        this.loadingDialog = new LoadingDialog(this.mActivity, "初始化中...");
        loadingDialog.show();

        // 穿山甲
        if ("1".equals(ttToggle)) {
            // Runs only when TT_TOGGLE is exactly "1"; ttAppId and ttChannel come from TT_CID and
            // TT_CHANNEL and stay null if those keys are absent.
            InitConfig config = new InitConfig(ttAppId, ttChannel);
            config.setUriConfig(0);
            // 日志开关跟随调试模式
            AppLog.setEnableLog(getDebugMode());
            config.setEnablePlay(true);
            AppLog.init(this.mActivity, config);
        }

        // bugly
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(mActivity);
        // The channel comes from BG_CHANNEL, or is "" when that key is missing.
        strategy.setAppChannel(getChannel());
        String version = "";
        // If the package lookup fails, the stack trace is printed and Bugly gets an empty version
        // string.
        try {
            version = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        strategy.setAppVersion(version);
        strategy.setAppPackageName(mActivity.getPackageName());
        // The Bugly debug flag needs BUGLY_DEBUG to be exactly lower-case "true", unlike DebugMode
        // and TESTMODE, which ignore case; "TRUE" turns on debug logging but not Bugly debug.
        CrashReport.initCrashReport(mActivity.getApplicationContext(), getBuglyAppId(), getBuglyDebug().equals("true"), strategy);

        // Test mode skips SDKCore and initialises both plugins immediately, after a warning toast.
        if (getTestMode()) {
            ToastUtil.showToast(mActivity, "测试模式，正式出包请修改！");
            BGMainUser.getInstance().init();
            BGMainPay.getInstance().init();
        } else {
            // Otherwise the plugins are initialised only in onComplete. Both inits share one try
            // block, so if user init throws, pay init is skipped and the exception is only
            // printed.
            SDKCore.main(new LaunchParameter(mActivity, null), new SDKCore.LaunchListener() {
                @Override
                public void onComplete() {
                    try {
                        BGMainUser.getInstance().init();
                        BGMainPay.getInstance().init();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFail() {
                    // A failed launch only writes a log line; neither plugin is initialised on
                    // this path.
                    LogHelper.i("bgsdk", "初始化失败, 并不是最终初始化失败！");
                }
            });
        }
    }

    /**
     * Copies the TT_* values from developInfo. A missing key keeps the field's earlier value, so
     * ttToggle stays "" and every TT check stays off unless TT_TOGGLE is set.
     */
    private void initParams() {
        if (developInfo != null) {
            // 穿山甲
            if (developInfo.contains("TT_TOGGLE")) {
                ttToggle = developInfo.getString("TT_TOGGLE");
            }
            if (developInfo.contains("TT_CHANNEL")) {
                ttChannel = developInfo.getString("TT_CHANNEL");
            }
            if (developInfo.contains("TT_APP_NAME")) {
                ttAppName = developInfo.getString("TT_APP_NAME");
            }
            if (developInfo.contains("TT_CID")) {
                ttAppId = developInfo.getString("TT_CID");
            }
        }
    }

    /**
     * Stores the Application for getApplication and forwards onCreate to the proxies built in
     * onAppAttachBaseContext.
     */
    public void onAppCreate(Application application) {
        this.application = application;
        for (IApplicationListener listener : applicationListeners) {
            listener.onProxyCreate(application);
        }

    }

    public Application getApplication() {
        return application;
    }

    /**
     * Must run before onAppCreate and init, because it loads the params and metadata they depend
     * on. The proxy value "a.B,,c.D" splits into three names; the empty one is skipped. Names are
     * not trimmed, so " c.D" fails to load and is dropped.
     */
    public void onAppAttachBaseContext(Application base, Context context) {
        PluginFactory.getInstance().loadPluginInfo(context);
        developInfo = PluginFactory.getInstance().getSDKParams(context);
        metaData = PluginFactory.getInstance().getMetaData(context);
        if (metaData.containsKey(APP_PROXY_NAME)) {
            String proxyNames = metaData.getString(APP_PROXY_NAME);
            String[] proxyNamesArray = proxyNames.split(",");
            for (String name : proxyNamesArray) {
                if (!TextUtils.isEmpty(name)) {
                    // Classes that fail to load or instantiate come back as null and are left out
                    // of the list.
                    IApplicationListener appListener = newApplicationInstance(base, name);
                    if (appListener != null) {
                        applicationListeners.add(appListener);
                    }
                }
            }
        }

        // Each proxy receives the attach call in the order its name appeared in the metadata.
        for (IApplicationListener listener : applicationListeners) {
            listener.onProxyAttachBaseContext(context);
        }

    }

    /**
     * Loads the named class with Class.forName and calls its no-arg constructor; the class must
     * implement IApplicationListener. Load and instantiation errors are printed and give null.
     */
    private IApplicationListener newApplicationInstance(Application base, String className) {
        if (className == null || SDKTools.isNullOrEmpty(className)) {
            return null;
        }
        Class<?> classType = null;
        if (className.startsWith(".")) {
            // 相对类名不做处理
        }
        try {
            classType = Class.forName(className);
            return (IApplicationListener) classType.newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void onAppConfigurationChanged(Application app, Configuration newConfig) {
        for (IApplicationListener listener : applicationListeners) {
            listener.onProxyConfigurationChanged(newConfig);
        }
    }

    /**
     * Like onAppConfigurationChanged, this does nothing when no proxy names were configured.
     */
    public void onTerminate() {
        for (IApplicationListener listener : applicationListeners) {
            listener.onTerminate();
        }
    }

    /**
     * True for "true" in any letter case; false while the params are unloaded or the key is
     * absent.
     */
    public boolean getDebugMode() {
        if (developInfo != null && developInfo.contains("DebugMode")) {
            return "true".equalsIgnoreCase(developInfo.getString("DebugMode"));
        }
        return false;
    }

    /**
     * Same rule as getDebugMode, for TESTMODE; when it is true, initSdk bypasses SDKCore.
     */
    public boolean getTestMode() {
        if (developInfo != null && developInfo.contains("TESTMODE")) {
            return "true".equalsIgnoreCase(developInfo.getString("TESTMODE"));
        }
        return false;
    }

    public void setDebug(boolean enable) {
        LogHelper.setLOGDBUG(enable);
    }

    /**
     * Returns the activity passed to init, typed as Context, or null before init.
     */
    public Context getmActivity() {
        return mActivity;
    }

    /**
     * post always queues the runnable, even when called on the main thread, so it runs after the
     * current message finishes.
     */
    public void runOnMainThread(Runnable runnable) {
        if(mainThreadHandler != null)
            mainThreadHandler.post(runnable);
        else if (mActivity != null)
            mActivity.runOnUiThread(runnable);
    }


    /**
     * Skips null and any listener already in the list by equals, so registering twice does not
     * double the callbacks.
     */
    public void setSDKListener(IBgSDKListener sdkListener) {
        if (!listeners.contains(sdkListener) && sdkListener != null)
            listeners.add(sdkListener);
    }

    /**
     * Same null and duplicate rule as setSDKListener, applied to lifecycle callbacks.
     */
    public void setActivityCallback(IActivityCallback activityCallback) {
        if (!activityCallbacks.contains(activityCallback) && activityCallback != null)
            activityCallbacks.add(activityCallback);
    }

    /**
     * These string getters return "" rather than null when the params are unloaded or the key is
     * missing.
     */
    public String getGameId() {
        if (developInfo != null && developInfo.contains("BG_GAME_ID"))
            return developInfo.getString("BG_GAME_ID");
        return "";
    }

    public String getChannel() {
        if (developInfo != null && developInfo.contains("BG_CHANNEL"))
            return developInfo.getString("BG_CHANNEL");
        return "";
    }

    public String getBuglyAppId() {
        if (developInfo != null && developInfo.contains("BUGLY_APPID"))
            return developInfo.getString("BUGLY_APPID");
        return "";
    }

    public String getBuglyDebug() {
        if (developInfo != null && developInfo.contains("BUGLY_DEBUG"))
            return developInfo.getString("BUGLY_DEBUG");
        return "";
    }

    /**
     * Dismisses the dialog shown by initSdk before notifying listeners; if initSdk never ran, the
     * dialog is null and only the listeners are called.
     */
    public void onInitResult(int state, String result) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        if (listeners != null)
            for (IBgSDKListener listener : listeners) {
                listener.onInitResult(state, result);
            }
    }

    /**
     * Reports a registration event to AppLog when TT_TOGGLE is "1", whatever the state.
     */
    public void onRegisterResult(int state, String result) {
        System.out.println("on register");
        // 穿山甲
        if ("1".equals(ttToggle)) {
            GameReportHelper.onEventRegister("app", true);
        }
    }

    /**
     * Listeners are notified first; the Bugly user id is set to uid only when state is 200.
     */
    public void onLoginResult(int state, String result, String uid, String token) {
        if (listeners != null)
            for (IBgSDKListener listener : listeners) {
                listener.onLoginResult(state, result, uid, token);
            }

        // 设置bugly用户id
        if (state == 200) {
            CrashReport.setUserId(uid);
        }
    }

    public void onSwitchAccount(int state, String result) {
        if (listeners != null)
            for (IBgSDKListener listener : listeners) {
                listener.onSwitchAccount(state, result);
            }
    }

    /**
     * With state 200 and TT on, the purchase event reports the amount saved by onStartPay, divided
     * by 100 with integer division: 1999 becomes 19. Without an earlier onStartPay, the amount is
     * 0 or the one from the last payment.
     */
    public void onPayResult(int state, String result) {
        // 穿山甲
        if ("1".equals(ttToggle) && state == 200) {
            GameReportHelper.onEventPurchase("", "", "", 1, "", "¥", true, currentPayAmount / 100);
        }

        if (listeners != null)
            for (IBgSDKListener listener : listeners) {
                listener.onPayResult(state, result);
            }
    }

    public void onLogoutResult(int state, String result) {
        if (listeners != null)
            for (IBgSDKListener listener : listeners) {
                listener.onLogoutResult(state, result);
            }
    }

    public void onExit(int state, String msg) {
        if (listeners != null)
            for (IBgSDKListener listener : listeners) {
                listener.onExit(state, msg);
            }
    }

    public void onAntiAddiction(int state, String msg) {
        if (listeners != null)
            for (IBgSDKListener listener : listeners) {
                listener.onAntiAddiction(state, msg);
            }
    }

    /**
     * 由宿主回调, 若不需要自定义权限请求, 忽略该方法即可
     */
    public void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles only PermissionContact.REQUEST_CODE with a non-empty result array;
        // permissions[i] is paired with grantResults[i]. For permissions [A, B] with results
        // [granted, denied], reject holds B and a toast is shown.
        if (requestCode == PermissionContact.REQUEST_CODE && grantResults.length > 0) {
            List<String> reject = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                int result = grantResults[i];
                String permission = permissions[i];

                if (result != PackageManager.PERMISSION_GRANTED) {
                    reject.add(permission);
                }
            }

            if (!reject.isEmpty()) {
                // 拒绝权限
                Toast.makeText(this.mActivity, "拒绝权限", Toast.LENGTH_SHORT).show();
            }
            // initSdk runs even when some permissions were rejected; a rejection only produces the
            // toast.
            initSdk();
        }
    }

    /**
     * 由宿主回调, 不可忽略
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The overloads without an activity pass the one stored by init, which is null before
        // init; the lifecycle methods below do the same.
        this.onActivityResult(requestCode, resultCode, data, mActivity);
    }

    /**
     * 由宿主回调, 不可忽略
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
        // Each registered IActivityCallback receives the call in registration order; every
        // lifecycle method below follows this pattern.
        if (activityCallbacks != null) {
            for (IActivityCallback callback : activityCallbacks) {
                callback.onActivityResult(requestCode, resultCode, data, activity);
            }
        }
    }

    /**
     * 由宿主回调, 不可忽略
     */
    public void onBackPressed() {
        onBackPressed(mActivity);
    }

    /**
     * 由宿主回调, 不可忽略
     */
    public void onBackPressed(Activity activity) {
        if (activityCallbacks != null) {
            for (IActivityCallback callback : activityCallbacks) {
                callback.onBackPressed(activity);
            }
        }
    }

    /**
     * 由宿主回调, 不可忽略
     */
    public void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState, mActivity);
    }

    /**
     * 由宿主回调, 不可忽略
     */
    public void onCreate(Bundle savedInstanceState, Activity activity) {
        if (activityCallbacks != null) {
            for (IActivityCallback callback : activityCallbacks) {
                callback.onCreate(savedInstanceState, activity);
            }
        }
    }

    public void onStart() {
        onStart(mActivity);
    }

    public void onStart(Activity activity) {
        if (activityCallbacks != null) {
            for (IActivityCallback callback : activityCallbacks) {
                callback.onStart(activity);
            }
        }
    }

    /**
     * 由宿主回调, 不可忽略
     */
    public void onPause() {
        onPause(mActivity);
    }

    public void onPause(Activity activity) {
        if (activityCallbacks != null) {
            for (IActivityCallback callback : activityCallbacks) {
                callback.onPause(activity);
            }
        }
    }


    /**
     * 由宿主回调, 不可忽略
     */
    public void onResume() {
        onResume(mActivity);
    }

    public void onResume(Activity activity) {
        if (activityCallbacks != null) {
            for (IActivityCallback callback : activityCallbacks) {
                callback.onResume(activity);
            }
        }
    }

    /**
     * 由宿主回调, 不可忽略
     */
    public void onNewIntent(Intent intent) {
        onNewIntent(intent, mActivity);
    }

    /**
     * 由宿主回调, 不可忽略
     */
    public void onNewIntent(Intent intent, Activity activity) {
        if (activityCallbacks != null) {
            for (IActivityCallback callback : activityCallbacks) {
                callback.onNewIntent(intent, activity);
            }
        }
    }

    /**
     * 由宿主回调, 不可忽略
     */
    public void onStop() {
        onStop(mActivity);
    }

    public void onStop(Activity activity) {
        if (activityCallbacks != null) {
            for (IActivityCallback callback : activityCallbacks) {
                callback.onStop(activity);
            }
        }
    }

    /**
     * 由宿主回调, 不可忽略
     */
    public void onDestroy() {
        onDestroy(mActivity);
    }

    public void onDestroy(Activity activity) {
        if (activityCallbacks != null) {
            for (IActivityCallback callback : activityCallbacks) {
                callback.onDestroy(activity);
            }
        }
    }

    /**
     * 由宿主回调, 不可忽略
     */
    public void onRestart() {
        onRestart(mActivity);
    }

    public void onRestart(Activity activity) {
        if (activityCallbacks != null) {
            for (IActivityCallback callback : activityCallbacks) {
                callback.onRestart(activity);
            }
        }
    }

    /**
     * 由宿主回调, 不可忽略
     */
    public void onConfigurationChanged(Configuration newConfig) {
        onConfigurationChanged(newConfig, mActivity);
    }

    public void onConfigurationChanged(Configuration newConfig, Activity activity) {
        if (activityCallbacks != null) {
            for (IActivityCallback callback : activityCallbacks) {
                callback.onConfigurationChanged(newConfig, activity);
            }
        }
    }

    /**
     * Returns null until onAppAttachBaseContext has loaded the params.
     */
    public SDKParams getSDKParams() {
        return developInfo;
    }

    /**
     * 开始支付前调用
     */
    public void onStartPay(PayParams payParams) {
        // Saves the total amount for the AppLog purchase event in onPayResult; call it before each
        // payment so the reported amount matches.
        currentPayAmount = payParams.getTotalAmount();
    }
}
