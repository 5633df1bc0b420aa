/*
 * Connects the change-account dialog to its model: it forwards the token, toasts every server or
 * network message, and only on code 200 tells the SDK about the logout and asks the view to go to
 * login.
 */
package com.bg.bg_sdk.fun.personal_center.presenter;

import com.bg.bg_sdk.BGSdk;
import com.bg.bg_sdk.fun.personal_center.model.IPcChangeAccountModel;
import com.bg.bg_sdk.fun.personal_center.model.PcChangeAccountModel;
import com.bg.bg_sdk.fun.personal_center.view.IPcChangeAccountDialog;

public  class PcChangeAccountPresenter implements IPcChangeaccountPresenter {
    private IPcChangeAccountDialog view;
    private PcChangeAccountModel model;
    public PcChangeAccountPresenter(IPcChangeAccountDialog view){
        this.view = view;
        model = new PcChangeAccountModel();
    }

    @Override
    public void changeAccount(String token) {
        model.changeAccount(token, new IPcChangeAccountModel.OnChangeAccountListener() {
            @Override
            public void changeAccountCallback(int code, String message) {
                view.showToast(message);
                if (code == 200){
                    // The SDK is notified before the view reacts, so its exit-login handling runs
                    // before gotoLogin.
                    BGSdk.getInstance().onExitLogin(code,message);
                    view.gotoLogin();
                }
            }
        });
    }
}
