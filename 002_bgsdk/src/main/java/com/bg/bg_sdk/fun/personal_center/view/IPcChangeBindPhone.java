/*
 * Callback for the send-code result in the change-phone flow.
 */
package com.bg.bg_sdk.fun.personal_center.view;

public interface IPcChangeBindPhone {
    void onSendCodeResult(int code, String message);    //获取验证码返回结果
}
