/*
 * Connects the phone login view to PhoneLoginModel for verification-code login and code requests.
 * Each model callback becomes toasts and view actions, and status 200 means success in both.
 */
package com.bg.bg_sdk.fun.login.presenter;

import com.bg.bg_sdk.fun.login.model.IPhoneLoginModel;
import com.bg.bg_sdk.fun.login.model.PhoneLoginModel;
import com.bg.bg_sdk.fun.login.view.IPhoneLoginView;

/**
 * 手机登录相关接口
 */
public class PhoneLoginPresenter implements IPhoneLoginPresenter {

    /**
     * Held as the concrete class and created in the constructor.
     */
    private PhoneLoginModel phoneLoginModel;
    private IPhoneLoginView phoneLoginView;

    public PhoneLoginPresenter(IPhoneLoginView phoneLoginView) {
        this.phoneLoginView = phoneLoginView;
        this.phoneLoginModel = new PhoneLoginModel();
    }

    @Override
    public void login(String phone, String code, int type) {
        // On success this shows the login toast with the phone number and closes the dialog; on
        // failure it only shows the model's message, leaving the dialog open.
        phoneLoginModel.login(phone,code, type,new IPhoneLoginModel.OnPhoneLoginListener() {
            @Override
            public void phoneLoginCallback(int stateCode, String phone, String msg) {
                if (stateCode == 200){
                    phoneLoginView.showLoginToast(phone);
                    phoneLoginView.dismissBgDialog();
                }else {
                    phoneLoginView.showToast(msg);
                }
            }
        });
    }

    @Override
    public void getCode(String phone) {
        // The fixed value 4 is passed to the model unchanged. On failure the message is shown and
        // then the view's timer is cancelled.
        phoneLoginModel.getCode(phone,4,new IPhoneLoginModel.OnGetCodeListener() {
            @Override
            public void getCodeCallback(int stateCode, String msg) {
                if (stateCode == 200){
                    phoneLoginView.showToast("验证码发送成功");
                }else {
                    phoneLoginView.showToast(msg);
                    phoneLoginView.cancelTimer();
                }
            }
        });
    }
}
