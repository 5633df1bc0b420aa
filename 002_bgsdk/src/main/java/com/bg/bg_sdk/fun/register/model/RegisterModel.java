/*
 * Implements IRegisterModel, so that RegisterPresenter can create it and call it through that
 * interface.
 */
package com.bg.bg_sdk.fun.register.model;

public class RegisterModel implements IRegisterModel {

    @Override
    public void register(String username, String pwd, OnRegisterListener listener) {

    }

    @Override
    public void getAccountPwd(OnGetAccountPwdListener listener) {

    }
}
