// Stand-in for the platform's own sign-in and billing SDK (plain stand-in that lets the code run; billing answers unpaid).
package com.callaren.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.MrInitEntity;
import com.callaren.sdk.entity.MrPayEntity;
import com.callaren.sdk.entity.MrRoleEntity;
import com.callaren.sdk.entity.response.ResponseBindData;
import com.callaren.sdk.entity.response.ResponseLoginData;
import com.callaren.sdk.handler.DataCacheHandler;
import com.callaren.sdk.utils.MrLogger;

import java.util.UUID;

public class MrSDK {
    private static boolean paidForTest;

    // 只有测试自己可以把支付设为已支付
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public void applicationOnCreate(Context context) {
        MrLogger.d("MrSDK applicationOnCreate");
    }

    public void init(Activity activity, MrInitEntity initEntity, MrCallback<Void> callback) {
        callback.onSuccess(null);
    }

    public void loginWithUI(Activity activity, MrCallback<ResponseLoginData> callback) {
        callback.onSuccess(guestLogin(activity));
    }

    public void loginByGuest(Activity activity, MrCallback<ResponseLoginData> callback) {
        callback.onSuccess(guestLogin(activity));
    }

    public void switchUidByPhone(Activity activity, MrCallback<ResponseLoginData> callback) {
        callback.onSuccess(guestLogin(activity));
    }

    public void bindPhone(Activity activity, MrCallback<ResponseBindData> callback) {
        callback.onSuccess(new ResponseBindData());
    }

    public void logOut(Context context, MrCallback<Void> callback) {
        callback.onSuccess(null);
        if (DataCacheHandler.getLogoutListener() != null) DataCacheHandler.getLogoutListener().onSuccess(null);
    }

    public void registerLogout(Context context, MrCallback<Void> callback) {
        DataCacheHandler.setLogoutListener(callback);
    }

    public void pay(Activity activity, MrPayEntity payEntity, MrCallback<Void> callback) {
        MrLogger.d("MrSDK pay " + payEntity.getProductid() + " paid=" + paidForTest);
        if (paidForTest) callback.onSuccess(null);
        else callback.onFail(new MrError(-1, "未支付"));
    }

    public void sendRoleLoginData(Activity activity, MrRoleEntity role) {
        MrLogger.d("MrSDK sendRoleLoginData " + role.getRoleid() + " " + role.getRoleName());
    }

    public void sendRoleCreateData(Activity activity, MrRoleEntity role) {
        MrLogger.d("MrSDK sendRoleCreateData " + role.getRoleid() + " " + role.getRoleName());
    }

    public void onStart(Activity activity) {
        MrLogger.d("MrSDK onStart");
    }

    public void onStop(Activity activity) {
        MrLogger.d("MrSDK onStop");
    }

    public void onDestroy(Activity activity) {
        MrLogger.d("MrSDK onDestroy");
    }

    public void showFloatingWindow(Activity activity) {
        MrLogger.d("MrSDK showFloatingWindow");
    }

    // 本机游客账号: uid 首次生成后保存, 每次登录发新 token
    private ResponseLoginData guestLogin(Context context) {
        SharedPreferences sp = context.getSharedPreferences("mr_sdk", Context.MODE_PRIVATE);
        String uid = sp.getString("guest_uid", null);
        if (uid == null) {
            uid = "guest_" + UUID.randomUUID().toString().substring(0, 8);
            sp.edit().putString("guest_uid", uid).apply();
        }
        ResponseLoginData data = new ResponseLoginData();
        data.setUid(uid);
        data.setToken(UUID.randomUUID().toString());
        return data;
    }
}
