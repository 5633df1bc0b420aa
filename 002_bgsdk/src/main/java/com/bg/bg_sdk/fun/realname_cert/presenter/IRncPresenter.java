/*
 * Entry point the certification dialog calls with the entered name and ID number.
 */
package com.bg.bg_sdk.fun.realname_cert.presenter;

public interface IRncPresenter {
    void rnc(String realName, String id);
}
