/*
 * Sends the start-up request with an InitEntity through HttpRequest and reports the outcome to the
 * listener. A server reply passes its code, parsed as an int, and its message. A network failure
 * reports -1 with a network-error message.
 */
package com.bg.bg_sdk.fun.init.model;

import com.bg.bg_sdk.bean.BaseBean;
import com.bg.bg_sdk.entity.BaseEntity;
import com.bg.bg_sdk.entity.InitEntity;
import com.bg.bg_sdk.http.HttpRequest;
import com.bg.bg_sdk.http.OnBgHttpListener;

public class InitModel implements IInitModel {
    @Override
    public void init(OnInitListener listener) {
        BaseEntity baseEntity = new InitEntity();
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.request(HttpRequest.REQUEST_TYPE_INIT, baseEntity, new OnBgHttpListener() {
            @Override
            public void onBgRequestSuccess(BaseBean baseBean) {
                // A non-numeric code makes Integer.parseInt throw NumberFormatException inside
                // this callback.
                listener.onInitResult(Integer.parseInt(baseBean.getCode()), baseBean.getMessage());
            }

            @Override
            public void onBgRequestFail() {
                listener.onInitResult(-1, "网络异常");
            }
        });
    }
}
