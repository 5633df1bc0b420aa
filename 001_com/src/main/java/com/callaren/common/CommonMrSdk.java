package com.callaren.common;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.callaren.bgsdk.BGSdk;
import com.callaren.common.api.SdkApi;
import com.callaren.common.entity.pojo.TencentLoginInfo;
import com.callaren.common.entity.request.ThirdRequestLoginData;
import com.callaren.common.entity.response.ThirdResponsePayData;
import com.callaren.common.impl.mrgame.MrGameSdk;
import com.callaren.common.present.login.MrThirdLoginPresent;
import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.MrPayEntity;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.utils.MetadataHelper;
import com.callaren.sdk.utils.MrRequestMap;
import com.google.gson.Gson;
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

/**
 * The game's facade: holds the SdkApi of the platform named by the manifest meta-data
 * (MR_PLATFORM "mrgame" → the platform's own SDK, otherwise this channel), does the third-party
 * login exchange and creates the pay order that BGSdk.pay reads.
 */
public class CommonMrSdk {
    private static final CommonMrSdk instance = new CommonMrSdk();

    private SdkApi sdkApi;
    private ThirdResponsePayData thirdResponsePayData;

    public static CommonMrSdk getInstance() {
        return instance;
    }

    public void applicationOnCreate(Context context) {
        sdkApi = "mrgame".equals(MetadataHelper.getMrPlatform(context)) ? new MrGameSdk() : new BGSdk();
        sdkApi.applicationOnCreate(context);
    }

    public SdkApi getSdkApi() {
        return sdkApi;
    }

    public ThirdResponsePayData getThirdResponsePayData() {
        return thirdResponsePayData;
    }

    public void thirdLogin(Context context, MrThirdLoginPresent present, TencentLoginInfo loginInfo) {
        present.sendRequest(new ThirdRequestLoginData(context, loginInfo));
    }

    // 先向服务器下单, 订单存为 thirdResponsePayData 后再调平台支付; 下单被拒或网络异常走 onFail
    public void pay(final Activity activity, final MrPayEntity payEntity, final MrCallback<Void> callback) {
        RequestData order = new RequestData(activity) {
            @Override
            public MrRequestMap buildRequestParams() {
                MrRequestMap map = super.buildRequestParams();
                map.put("product_id", payEntity.getProductid());
                map.put("role_id", payEntity.getRoleid());
                map.put("server_id", payEntity.getServerid());
                map.put("role_name", payEntity.getRolename());
                map.put("role_level", payEntity.getRolelevel());
                return map;
            }

            @Override
            public String getRequestUrl() {
                return System.getProperty("bg.host.common", "https://api3.game-sdk.example") + "/pay/?ac=order";
            }
        };
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : order.buildRequestParams().entrySet())
            if (e.getValue() != null) form.add(e.getKey(), e.getValue());
        Request request = new Request.Builder().url(order.getRequestUrl()).post(form.build()).build();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new OkHttpClient().newCall(request).enqueue(new Callback() {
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
                        ThirdResponsePayData data = new Gson().fromJson(json.get("data"), ThirdResponsePayData.class);
                        mainHandler.post(() -> {
                            thirdResponsePayData = data;
                            sdkApi.pay(activity, payEntity, callback);
                        });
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
}
