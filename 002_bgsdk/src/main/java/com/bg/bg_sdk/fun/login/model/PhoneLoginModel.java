/*
 * Performs phone login with a verification code and requests such codes, both through HttpRequest.
 * Login reuses LoginEntity with the phone as the account and sets no password. The listener hears
 * every server reply, and only a 200 reply also passes the userTk token to the BGSdk singleton.
 * Network failures report -1 with a network-error message.
 */
package com.bg.bg_sdk.fun.login.model;

import com.bg.bg_sdk.BGSdk;
import com.bg.bg_sdk.bean.BaseBean;
import com.bg.bg_sdk.entity.GetCodeEntity;
import com.bg.bg_sdk.entity.LoginEntity;
import com.bg.bg_sdk.http.HttpRequest;
import com.bg.bg_sdk.http.OnBgHttpListener;

public class PhoneLoginModel implements IPhoneLoginModel {
    @Override
    public void login(String phone, String code, int loginType, OnPhoneLoginListener listener) {
        LoginEntity loginEntity = new LoginEntity();
        loginEntity.setAccount(phone);
        loginEntity.setLoginType(loginType);
        loginEntity.setCode(code);
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.request(HttpRequest.REQUEST_TYPE_LOGIN, loginEntity, new OnBgHttpListener() {
            @Override
            public void onBgRequestSuccess(BaseBean baseBean) {
                // This int code shadows the verification-code parameter inside the callback, so
                // the parameter cannot be reached here.
                int code = Integer.parseInt(baseBean.getCode());
                // Because the listener runs before the status check, it is called for every server
                // code, and on 200 it runs before BGSdk is notified.
                listener.phoneLoginCallback(code, phone, baseBean.getMessage());
                if (code == 200) {
                    String token = baseBean.getData().get("userTk").getAsString();
                    BGSdk.getInstance().onLoginCallback(code, baseBean.getMessage(), phone, token);
                }
            }

            @Override
            public void onBgRequestFail() {
                // A network failure reports an empty phone rather than the one requested.
                listener.phoneLoginCallback(-1,"", "网络异常");
            }
        });
    }

    @Override
    public void getCode(String phone, int sendType, OnGetCodeListener listener) {
        GetCodeEntity getCodeEntity = new GetCodeEntity();
        getCodeEntity.setPhone(phone);
        // sendType is passed through unchanged.
        getCodeEntity.setSendType(sendType);
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.request(HttpRequest.REQUEST_TYPE_GET_CODE, getCodeEntity, new OnBgHttpListener() {
            @Override
            public void onBgRequestSuccess(BaseBean baseBean) {
                int code = Integer.parseInt(baseBean.getCode());
                // Success and server errors use the same callback, and callers tell them apart by
                // code.
                listener.getCodeCallback(code, baseBean.getMessage());
            }

            @Override
            public void onBgRequestFail() {
                listener.getCodeCallback(-1, "网络异常");
            }
        });
    }
}
