/*
 * Sends a real-name certification request carrying the ID number, the name and the current user's
 * token from UserModel. On a 200 code it stores the name and ID in UserModel before reporting the
 * code and server message to the listener.
 */
package com.bg.bg_sdk.fun.realname_cert.model;

import com.bg.bg_sdk.bean.BaseBean;
import com.bg.bg_sdk.entity.RncEntity;
import com.bg.bg_sdk.http.HttpRequest;
import com.bg.bg_sdk.http.OnBgHttpListener;
import com.bg.bg_sdk.model.UserModel;

public class RncModel implements IRncModel {

    @Override
    public void rnc(final String realName, final String idNumber, final OnRncListener listener) {
        RncEntity entity = new RncEntity();
        entity.setIdcard(idNumber);
        entity.setRealname(realName);
        entity.setUserTk(UserModel.getInstance().getToken());
        HttpRequest request = new HttpRequest();
        request.request(HttpRequest.REQUEST_TYPE_REALNAME_CERT, entity, new OnBgHttpListener() {
            @Override
            public void onBgRequestSuccess(BaseBean baseBean) {
                // parseInt throws NumberFormatException if the server code is null or not a
                // decimal integer, and in that case the listener is never reached.
                int code = Integer.parseInt(baseBean.getCode());
                // Only code 200 updates UserModel; any other code is passed on unchanged together
                // with the server message.
                if (code == 200) {
                    UserModel.getInstance().setRealName(realName);
                    UserModel.getInstance().setIdentity(idNumber);
                }
                listener.onRncCallback(code, baseBean.getMessage());
            }

            @Override
            public void onBgRequestFail() {
                // Transport failure is reported as code -1 with a fixed network-error message.
                listener.onRncCallback(-1, "网络异常");
            }
        });
    }
}
