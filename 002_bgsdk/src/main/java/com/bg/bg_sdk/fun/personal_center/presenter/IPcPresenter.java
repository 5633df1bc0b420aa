/*
 * Presenter contract answering whether the current user has phone and real-name data.
 */
package com.bg.bg_sdk.fun.personal_center.presenter;

public interface IPcPresenter {
    boolean isBindPhone();  //是否绑定手机号
    boolean isRealNameCert(); //是否实名认证
}
