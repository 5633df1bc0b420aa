/*
 * Bridges RncView and RncModel. It forwards the entered name and ID to the model, then sends each
 * result both to the SDK-wide real-name callback and to the view.
 */
package com.bg.bg_sdk.fun.realname_cert.presenter;

import com.bg.bg_sdk.BGSdk;
import com.bg.bg_sdk.fun.realname_cert.model.IRncModel;
import com.bg.bg_sdk.fun.realname_cert.model.RncModel;
import com.bg.bg_sdk.fun.realname_cert.view.IRncView;

public class RncPresenter implements IRncPresenter {

    private RncModel model;
    private IRncView view;

    public RncPresenter(IRncView iRncView) {
        this.view = iRncView;
        model = new RncModel();
    }

    @Override
    public void rnc(String realName, String id) {
        model.rnc(realName, id, new IRncModel.OnRncListener() {
            @Override
            public void onRncCallback(int code, String message) {
                // The SDK callback fires for every outcome, including the -1 network failure,
                // before the view shows its message.
                BGSdk.getInstance().onRealNameCallback(code, message);
                view.showRncMsg(message);
                // The dialog stays open on any non-200 code, so the user can correct the input and
                // retry.
                if (code == 200) {
                    view.dismissBgDialog();
                }
            }
        });
    }
}
