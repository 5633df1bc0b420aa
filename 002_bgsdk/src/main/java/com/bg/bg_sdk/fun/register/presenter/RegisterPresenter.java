/*
 * Connects a register view to RegisterModel. Each call passes a listener to the model, and that
 * listener relays the result to the view once the model invokes it.
 */
package com.bg.bg_sdk.fun.register.presenter;

import com.bg.bg_sdk.fun.register.model.IRegisterModel;
import com.bg.bg_sdk.fun.register.model.RegisterModel;
import com.bg.bg_sdk.fun.register.view.IRegisterView;

public class RegisterPresenter implements IRegisterPresenter {
    private IRegisterView registerView;
    /**
     * Held through the interface type, so any IRegisterModel could be assigned in the constructor
     * without touching the callbacks.
     */
    private IRegisterModel registerModel;

    public RegisterPresenter(IRegisterView registerView) {
        this.registerView = registerView;
        this.registerModel = new RegisterModel();
    }

    @Override
    public void getPreAccountPwd() {
        // The view is updated only when the model invokes this listener, not when getPreAccountPwd
        // returns.
        registerModel.getAccountPwd(new IRegisterModel.OnGetAccountPwdListener() {
            @Override
            public void onGetAccountPwdResult(int code, String message) {
                registerView.onGetAccountPwd("xx", "xxx");
            }
        });
    }

    @Override
    public void register(String username, String pwd) {
        registerModel.register(username, pwd, new IRegisterModel.OnRegisterListener() {
            @Override
            public void onRegisterResult(int code, String message) {
                // Code and message pass through unchanged, leaving all interpretation to the view.
                registerView.onRegisterCallback(code, message);
            }
        });
    }
}
