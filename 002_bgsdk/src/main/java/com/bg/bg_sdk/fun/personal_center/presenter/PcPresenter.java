/*
 * Answers binding questions from the UserModel singleton: a field counts as set only when
 * TextUtils finds it non-null and non-empty, so a null or empty phone gives false.
 */
package com.bg.bg_sdk.fun.personal_center.presenter;

import android.text.TextUtils;

import com.bg.bg_sdk.fun.personal_center.view.IPcView;
import com.bg.bg_sdk.model.UserModel;

public class PcPresenter implements IPcPresenter {
    public PcPresenter(IPcView pcView){

    }
    @Override
    public boolean isBindPhone() {
        String phone = UserModel.getInstance().getPhone();
        return !TextUtils.isEmpty(phone);
    }

    @Override
    public boolean isRealNameCert() {
        String identity = UserModel.getInstance().getIdentity();
        return !TextUtils.isEmpty(identity);
    }
}
