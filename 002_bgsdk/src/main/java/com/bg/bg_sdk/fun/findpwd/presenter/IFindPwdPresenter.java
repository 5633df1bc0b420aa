/*
 * Actions the password-recovery dialog hands to its presenter.
 */
package com.bg.bg_sdk.fun.findpwd.presenter;

public interface IFindPwdPresenter {
    void getCode(String phone);
    void login(String phone, String code, String newPwd);
}
