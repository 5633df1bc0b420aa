// Stand-in for the platform sign-in and billing SDK's forced-update check (plain stand-in that lets the code run).
package com.callaren.sdk.present.forceupdate;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.handler.DialogManager;
import com.callaren.sdk.utils.MrRequestMap;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MrIsForceUpdatePresenter {
    private final Activity activity;
    private final MrCallback<Boolean> callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MrIsForceUpdatePresenter(Activity activity, MrCallback<Boolean> callback) {
        this.activity = activity;
        this.callback = callback;
        DialogManager.getInstance().setActivity(activity);
    }

    // 把本应用 versionCode 发给服务器, 回答是否必须更新 (主线程回调)
    public void doIsneedUpdate() {
        RequestData request = new RequestData(activity) {
            @Override
            public MrRequestMap buildRequestParams() {
                MrRequestMap map = super.buildRequestParams();
                map.put("version", String.valueOf(versionCode()));
                return map;
            }

            @Override
            public String getRequestUrl() {
                return System.getProperty("bg.host.common", "https://api3.game-sdk.example") + "/user/?ac=update";
            }
        };
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : request.buildRequestParams().entrySet())
            if (e.getValue() != null) form.add(e.getKey(), e.getValue());
        new OkHttpClient().newCall(new Request.Builder().url(request.getRequestUrl()).post(form.build()).build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        mainHandler.post(() -> callback.onFail(new MrError(-1, "网络异常")));
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try {
                            JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
                            int code = json.get("code").getAsInt();
                            if (code == 200) {
                                boolean force = json.getAsJsonObject("data").get("force").getAsBoolean();
                                mainHandler.post(() -> callback.onSuccess(force));
                            } else {
                                String message = json.get("message").getAsString();
                                mainHandler.post(() -> callback.onFail(new MrError(code, message)));
                            }
                        } catch (IOException | RuntimeException e) {
                            onFailure(call, null);
                        }
                    }
                });
    }

    @SuppressWarnings("deprecation")
    private int versionCode() {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
