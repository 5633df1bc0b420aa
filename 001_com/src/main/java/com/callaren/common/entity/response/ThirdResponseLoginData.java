package com.callaren.common.entity.response;

import com.callaren.sdk.entity.response.ResponseLoginData;

/**
 * Server answer to the third-party login exchange: uid and token (inherited) plus openid.
 */
public class ThirdResponseLoginData extends ResponseLoginData {
    /**
     * There is no setter. MrThirdLoginPresent.send fills this through Gson from the response's
     * "data" object.
     */
    private String openid;

    public String getOpenid() {
        return openid;
    }
}
