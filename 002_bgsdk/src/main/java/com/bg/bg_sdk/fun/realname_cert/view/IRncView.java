/*
 * Operations the presenter needs from the certification dialog: show a message and close it.
 */
package com.bg.bg_sdk.fun.realname_cert.view;

public interface IRncView {
    void dismissBgDialog();
    void showRncMsg(String message);
}
