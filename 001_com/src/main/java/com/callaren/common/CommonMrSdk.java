/*
 * Holds one process-wide instance, created when the class loads, which the game uses for its
 * SdkApi, third-party login and pay. applicationOnCreate must run first, because it is the only
 * place that sets sdkApi, and both getSdkApi and pay depend on it. Pay posts an order through
 * MrThirdLoginPresent.send. On success it calls the chosen SdkApi's pay with the same entity and
 * callback, so the callback hears either the refused order or the platform result.
 */
package com.callaren.common;

import android.app.Activity;
import android.content.Context;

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

/**
 * The game's facade: holds the SdkApi of the platform named by the manifest meta-data
 * (MR_PLATFORM "mrgame" → the platform's own SDK, otherwise this channel), does the third-party
 * login exchange and creates the pay order that BGSdk.pay reads.
 */
public class CommonMrSdk {
    private static final CommonMrSdk instance = new CommonMrSdk();

    private SdkApi sdkApi;
    /**
     * Holds only the latest order. Each successful order replaces it, and it stays null until the
     * first order succeeds.
     */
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
        // The result goes to the callback given when the present was built. This method returns
        // before the request finishes.
        present.sendRequest(new ThirdRequestLoginData(context, loginInfo));
    }

    // 先向服务器下单, 订单存为 thirdResponsePayData 后再调平台支付; 下单被拒或网络异常走 onFail
    public void pay(final Activity activity, final MrPayEntity payEntity, final MrCallback<Void> callback) {
        RequestData order = new RequestData(activity) {
            @Override
            public MrRequestMap buildRequestParams() {
                // Product and role fields are added to the base parameters. send leaves out any
                // null value, so a missing field is not sent at all.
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
                // A JVM system property can replace the host, while the path and the query are
                // always appended.
                return System.getProperty("bg.host.common", "https://api3.game-sdk.example") + "/pay/?ac=order";
            }
        };
        MrThirdLoginPresent.send(order, ThirdResponsePayData.class, new MrCallback<ThirdResponsePayData>() {
            @Override
            public void onSuccess(ThirdResponsePayData data) {
                thirdResponsePayData = data;
                sdkApi.pay(activity, payEntity, callback);
            }

            @Override
            public void onFail(MrError e) {
                callback.onFail(e);
            }
        });
    }
}
