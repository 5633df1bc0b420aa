/*
 * Presenter contract that starts an account switch for a given token.
 */
package com.bg.bg_sdk.fun.personal_center.presenter;

public interface IPcChangeaccountPresenter {
    void changeAccount(String token);
}
