/*
 * Sends the given token to the exit-login endpoint and reports the outcome to the listener.
 */
package com.bg.bg_sdk.fun.personal_center.model;

import com.bg.bg_sdk.bean.BaseBean;
import com.bg.bg_sdk.entity.BaseEntity;
import com.bg.bg_sdk.http.HttpRequest;
import com.bg.bg_sdk.http.OnBgHttpListener;

public class PcChangeAccountModel implements IPcChangeAccountModel {

    @Override
    public void changeAccount(final String token, final OnChangeAccountListener listener) {
        BaseEntity entity = new BaseEntity() {
            @Override
            protected void initMap() {
                // The token goes through the entity's encode before it is stored in the request
                // map under userTk.
                map.put("userTk",encode(token));
            }
        };
        new HttpRequest().request(HttpRequest.REQUEST_TYPE_EXIT_LOGIN, entity, new OnBgHttpListener() {
            @Override
            public void onBgRequestSuccess(BaseBean baseBean) {
                // The server's code string is parsed as an integer and passed on with the server
                // message whether or not it is 200; the listener decides what success means.
                int code = Integer.parseInt(baseBean.getCode());
                listener.changeAccountCallback(code,baseBean.getMessage());
            }

            @Override
            public void onBgRequestFail() {
                // A network failure is reported as code -1 with a fixed network-error message.
                listener.changeAccountCallback(-1,"网络异常");
            }
        });
    }
}
