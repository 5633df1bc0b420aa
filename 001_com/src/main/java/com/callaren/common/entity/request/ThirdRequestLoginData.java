/*
 * Builds the login request for a third-party platform login. It adds the platform login fields
 * from the given login info object, plus a platform type read from app metadata, to the shared
 * RequestData parameters. The request targets a login endpoint whose host can be overridden
 * through a system property.
 */
package com.callaren.common.entity.request;

import android.content.Context;

import com.callaren.common.entity.pojo.TencentLoginInfo;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.utils.MetadataHelper;
import com.callaren.sdk.utils.MrRequestMap;

public class ThirdRequestLoginData extends RequestData {

    //腾讯平台的sdk返回的登录信息
    private TencentLoginInfo loginInfo;

    private String openType;


    public ThirdRequestLoginData(Context context, TencentLoginInfo loginInfo) {
        super(context);
        this.loginInfo = loginInfo;

        // Read once at construction, so every request built from this object sends the same
        // opentype.
        openType = MetadataHelper.getMrPlatform(context);
    }

    @Override
    public MrRequestMap buildRequestParams() {
        MrRequestMap requestMap = super.buildRequestParams();
        // loginInfo is dereferenced here, so a null passed to the constructor fails only when
        // parameters are built.
        requestMap.put("openid",loginInfo.getOpenId());
        requestMap.put("opentype",openType);
        requestMap.put("openkey", loginInfo.getOpenkey());
        requestMap.put("pay_token", loginInfo.getPayToken());
        requestMap.put("pf", loginInfo.getPf());
        requestMap.put("pfkey", loginInfo.getPfkey());
        requestMap.put("login_type", loginInfo.getLoginType());
        return requestMap;
    }

    @Override
    public String getRequestUrl() {
        return System.getProperty("bg.host.common", "https://api3.game-sdk.example") + "/user/?ac=login";
    }


}
