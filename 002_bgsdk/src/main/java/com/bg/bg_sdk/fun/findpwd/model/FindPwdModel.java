/*
 * Runs password recovery over HttpRequest. getCode asks the server to send a code to a phone.
 * accountLogin submits the phone, code and new password, and on code 200 logs in again through
 * LoginModel. Results reach the caller only through the listeners, with -1 and a network-error
 * message when a request fails.
 */
package com.bg.bg_sdk.fun.findpwd.model;

import com.bg.bg_sdk.bean.BaseBean;
import com.bg.bg_sdk.entity.AccountLoginEntity;
import com.bg.bg_sdk.entity.GetCodeEntity;
import com.bg.bg_sdk.fun.login.model.ILoginModel;
import com.bg.bg_sdk.fun.login.model.LoginModel;
import com.bg.bg_sdk.http.HttpRequest;
import com.bg.bg_sdk.http.OnBgHttpListener;
import com.bg.bg_sdk.util.MD5Util;

/**
 * 找回密码进行的网络请求
 */

public class FindPwdModel implements IFindPwdModel {

    @Override
    public void getCode(String phone, final OnGetCodeListener listener) {

        GetCodeEntity entity = new GetCodeEntity();
//        设置格式，手机号 + 验证码类型
        entity.setPhone(phone);
        entity.setSendType(1);

        new HttpRequest().request(HttpRequest.REQUEST_TYPE_GET_CODE, entity, new OnBgHttpListener() {
            @Override
            public void onBgRequestSuccess(BaseBean baseBean) {
                // The server code arrives as text and is parsed here. A non-numeric code makes
                // parseInt throw inside the callback, and the listener is never called.
                int code = Integer.parseInt(baseBean.getCode());
                listener.onGetCode(code, baseBean.getMessage());
            }

            @Override
            public void onBgRequestFail() {
                listener.onGetCode(-1, "网络异常");
            }
        });
    }

    @Override
    public void accountLogin(final String phone, final String code, final String password, final OnAccountLoginListener listener) {
        // Only the MD5 hash goes into the reset request, while the plain password is kept for the
        // follow-up login.
        String pwd = MD5Util.getMd5(password);
        AccountLoginEntity loginEntity = new AccountLoginEntity();
        loginEntity.setPhone(phone);
        loginEntity.setPassword(pwd);
        loginEntity.setCode(code);

        new HttpRequest().request(HttpRequest.REQUEST_TYPE_FIND_PWD_LOGIN, loginEntity, new OnBgHttpListener() {
            @Override
            public void onBgRequestSuccess(BaseBean baseBean) {
                int code = Integer.parseInt(baseBean.getCode());

                if (code == 200) {
//                    重置密码成功，直接使用新密码登录
                    new LoginModel().login(phone, password, 1, new ILoginModel.OnLoginListener() {
                        @Override
                        public void onLoginSuccess(int code, String account, String token) {
                            listener.onAccountLogin(code, phone, "登录成功");
                        }

                        @Override
                        public void onLoginFail(int code, String msg) {
                            listener.onAccountLogin(code, "", msg);
                        }
                    });
                } else {
                    // For any code other than 200, the server's message is passed on with an empty
                    // account.
                    listener.onAccountLogin(code, "", baseBean.getMessage());
                }
            }

            @Override
            public void onBgRequestFail() {
                listener.onAccountLogin(-1, "", "网络异常");
            }
        });
    }
}
