/*
 * View contract the change-account presenter uses to show messages and leave.
 */
package com.bg.bg_sdk.fun.personal_center.view;

public interface IPcChangeAccountDialog {
    void showToast(String msg);
    void gotoLogin();
}
