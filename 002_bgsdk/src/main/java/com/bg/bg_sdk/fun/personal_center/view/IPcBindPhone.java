/*
 * Callback a view implements to receive the send-code request's result.
 */
package com.bg.bg_sdk.fun.personal_center.view;

public interface IPcBindPhone {
    void onSendCodeResult(int code, String message);    //获取验证码返回结果
}
