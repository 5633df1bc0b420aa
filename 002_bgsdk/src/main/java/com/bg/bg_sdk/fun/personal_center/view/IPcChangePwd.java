/*
 * Callback a view implements to receive the password-change result.
 */
package com.bg.bg_sdk.fun.personal_center.view;

public interface IPcChangePwd {
    void onChangePwdResult(int code, String message);   //修改密码返回结果
}
