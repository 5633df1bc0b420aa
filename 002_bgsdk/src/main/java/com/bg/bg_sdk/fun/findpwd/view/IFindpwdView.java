/*
 * Callbacks the password-recovery presenter uses to update its dialog.
 */
package com.bg.bg_sdk.fun.findpwd.view;

public interface IFindpwdView {
    void showToast(String msg);
    void showLoginToast(String msg);
    void cancelTimer();
    void dismissBgDialog();
}
