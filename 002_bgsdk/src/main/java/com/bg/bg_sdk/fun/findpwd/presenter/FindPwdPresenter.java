/*
 * Connects the password-recovery dialog to a FindPwdModel created in the constructor and turns
 * each model result back into view calls. Code 200 counts as success, and any other code shows the
 * message that came back. A successful login dismisses the dialog.
 */
package com.bg.bg_sdk.fun.findpwd.presenter;

import com.bg.bg_sdk.fun.findpwd.model.FindPwdModel;
import com.bg.bg_sdk.fun.findpwd.model.IFindPwdModel;
import com.bg.bg_sdk.fun.findpwd.view.IFindpwdView;

public class FindPwdPresenter implements IFindPwdPresenter{
    private FindPwdModel model;
    private IFindpwdView view;

    public FindPwdPresenter(IFindpwdView view) {
        this.view = view;
        model = new FindPwdModel();
    }

    @Override
    public void getCode(String phone) {
        model.getCode(phone, new IFindPwdModel.OnGetCodeListener() {
            @Override
            public void onGetCode(int code, String msg) {
                if (code == 200) {
                    view.showToast("验证码发送成功");
                } else {
                    view.showToast(msg);
                    // Stopping the countdown re-enables the send button, so the user can ask for a
                    // new code at once after a rejected request.
                    view.cancelTimer();
                }
            }
        });
    }

    @Override
    public void login(String phone, String code, String newPwd) {
        model.accountLogin(phone, code, newPwd, new IFindPwdModel.OnAccountLoginListener() {
            @Override
            public void onAccountLogin(int code, String phone, String msg) {
                if (code == 200) {
                    // The toast shows the phone that the model passes back, not the value read
                    // from the input field.
                    view.showLoginToast(phone);
                    view.dismissBgDialog();
                } else {
                    view.showToast(msg);
                }
            }
        });
    }
}
