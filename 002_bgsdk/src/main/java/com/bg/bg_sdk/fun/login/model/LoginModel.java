/*
 * Performs account-and-password login and fetches a generated account for registration, both over
 * HttpRequest. Login sends an MD5 hash of the password with an empty verification code. On code
 * 200 it reads the token, records the account through UserDao, then notifies the listener and then
 * the BGSdk singleton, in that order. The account request sends no body and reports the generated
 * credentials, or empty strings when the server code is not 200.
 */
package com.bg.bg_sdk.fun.login.model;

import com.bg.bg_sdk.BGSdk;
import com.bg.bg_sdk.bean.BaseBean;
import com.bg.bg_sdk.bean.GetAccountBean;
import com.bg.bg_sdk.bean.UserBean;
import com.bg.bg_sdk.db.UserDao;
import com.bg.bg_sdk.entity.LoginEntity;
import com.bg.bg_sdk.http.HttpRequest;
import com.bg.bg_sdk.http.OnBgHttpListener;
import com.bg.bg_sdk.util.MD5Util;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class LoginModel implements ILoginModel {
    @Override
    public void login(String username, String password, int type, OnLoginListener listener) {
        String pwd = MD5Util.getMd5(password);
        LoginEntity loginEntity = new LoginEntity();
        loginEntity.setAccount(username);
        loginEntity.setPassword(pwd);
        loginEntity.setLoginType(type);
        // Account login carries no verification code; the same LoginEntity type also serves phone
        // login.
        loginEntity.setCode("");
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.request(HttpRequest.REQUEST_TYPE_LOGIN, loginEntity, new OnBgHttpListener() {
            @Override
            public void onBgRequestSuccess(BaseBean baseBean) {
                int code = Integer.parseInt(baseBean.getCode());
                if (code == 200) {
                    // A 200 reply must carry userTk in its data; if that field is absent, get
                    // returns null and the call throws.
                    String token = baseBean.getData().get("userTk").getAsString();
                    // The saved record is built from the arguments this method received.
                    UserBean ub = new UserBean(username, password, type);
                    UserDao dao = new UserDao();
                    dao.addToDb(ub);
                    listener.onLoginSuccess(code, username, token);
                    BGSdk.getInstance().onLoginCallback(code, baseBean.getMessage(), username, token);
                } else {
                    // Non-200 replies reach only the listener; BGSdk is not told about failed
                    // logins.
                    listener.onLoginFail(code, baseBean.getMessage());
                }

            }

            @Override
            public void onBgRequestFail() {
                    listener.onLoginFail(-1, "网络异常");
            }
        });
    }

    @Override
    public void getAccountPwdRegister(OnGetAccountPwdListener listener) {
        HttpRequest httpRequest = new HttpRequest();
        // Passing null sends this request without an entity.
        httpRequest.request(HttpRequest.REQUEST_TYPE_GET_ACCOUNT, null, new OnBgHttpListener() {
            @Override
            public void onBgRequestSuccess(BaseBean baseBean) {
                int code = Integer.parseInt(baseBean.getCode());
                if (code == 200) {
                    JsonObject jsonObject = baseBean.getData();
                    Gson gson = new Gson();
                    // Gson maps the data object straight onto GetAccountBean's fields.
                    GetAccountBean getAccountBean = gson.fromJson(jsonObject, GetAccountBean.class);
                    listener.onGetAccountPwd(code, getAccountBean.getAccount(), getAccountBean.getPassword());
                } else {
                    listener.onGetAccountPwd(code, "", "");
                }
                // onRegisterCallback runs for every server reply, including non-200 codes, but not
                // after a network failure.
                BGSdk.getInstance().onRegisterCallback(code, baseBean.getMessage());
            }

            @Override
            public void onBgRequestFail() {
                listener.onGetAccountPwd(-1, "", "");
            }
        });
    }
}
