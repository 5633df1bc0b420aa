/*
 * Logs in with a third-party id through HttpRequest and turns the server's BaseBean reply into the
 * listener's four values. A network failure is reported as code -1 with empty user fields.
 */
package com.bg.bg_sdk.fun.third_login;

import com.bg.bg_sdk.bean.BaseBean;
import com.bg.bg_sdk.entity.BaseEntity;
import com.bg.bg_sdk.http.HttpRequest;
import com.bg.bg_sdk.http.OnBgHttpListener;

public class ThirdLoginModel implements IThirdLoginModel {

    @Override
    public void thirdLogin(String thirdId, OnThirdLoginListener listener) {
        // initMap stores the encoded id under the key thirdId, and HttpRequest sends that map as
        // the request fields.
        BaseEntity reqEntity = new BaseEntity() {
            @Override
            protected void initMap() {
                map.put("thirdId", encode(thirdId));
            }
        };
        HttpRequest request = new HttpRequest();
        request.request(HttpRequest.REQUEST_TYPE_THIRD_LOGIN, reqEntity, new OnBgHttpListener() {
            @Override
            public void onBgRequestSuccess(BaseBean baseBean) {
                // If the code string is not numeric, parseInt throws. Only code 200 reads userName
                // and userTk from data; any other code passes empty strings along with the server
                // message.
                int code = Integer.parseInt(baseBean.getCode());
                if (code == 200) {
                    String userName = baseBean.getData().get("userName").getAsString();
                    String userTk = baseBean.getData().get("userTk").getAsString();
                    listener.onThirdLogin(code, userName, userTk, baseBean.getMessage());
                } else {
                    listener.onThirdLogin(code, "", "", baseBean.getMessage());
                }
            }

            @Override
            public void onBgRequestFail() {
                listener.onThirdLogin(-1, "", "", "网络异常");
            }
        });
    }
}
