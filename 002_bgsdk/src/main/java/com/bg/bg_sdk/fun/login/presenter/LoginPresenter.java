/*
 * Connects the account login view to LoginModel. Each call forwards the input to the model; the
 * model's callback then hides the view's loading dialog and reports the result back to the view.
 */
package com.bg.bg_sdk.fun.login.presenter;

import com.bg.bg_sdk.fun.login.model.ILoginModel;
import com.bg.bg_sdk.fun.login.model.LoginModel;
import com.bg.bg_sdk.fun.login.view.ILoginView;

/**
 * 登录界面
 */
public class LoginPresenter implements ILoginPresenter {

    /**
     * Created in the constructor, so each presenter owns its own model.
     */
    private ILoginModel loginModel;
    private ILoginView loginView;

    public LoginPresenter(ILoginView loginView) {
        this.loginModel = new LoginModel();
        this.loginView = loginView;
    }

    @Override
    public void login(String account, String pwd, int type) {
        // On failure the view still gets onLoginCallback, with an empty account and token, before
        // the error text is shown.
        loginModel.login(account, pwd, type, new ILoginModel.OnLoginListener() {
            @Override
            public void onLoginSuccess(int stateCode, String account, String token) {
                loginView.hideLoadingDialog();
                loginView.onLoginCallback(stateCode, account, token);
            }

            @Override
            public void onLoginFail(int stateCode, String error) {
                loginView.hideLoadingDialog();
                loginView.onLoginCallback(stateCode, "", "");
                loginView.showToast(error);
            }
        });
    }

    @Override
    public void getAccountPwdRegister() {
        loginModel.getAccountPwdRegister(new ILoginModel.OnGetAccountPwdListener() {
            @Override
            public void onGetAccountPwd(int stateCode, String account, String pwd) {
                // Only status 200 fills in the generated account; in either case the loading
                // dialog is hidden afterward.
                if (stateCode == 200) {
                    loginView.onGetAccountPwd(account, pwd);
                } else {
                    loginView.showToast("获取初始账号失败！");
                }
                loginView.hideLoadingDialog();
            }
        });
    }
}
