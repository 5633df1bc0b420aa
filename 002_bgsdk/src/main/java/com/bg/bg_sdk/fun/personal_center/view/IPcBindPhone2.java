/*
 * Callback a view implements to receive the phone-binding request's result.
 */
package com.bg.bg_sdk.fun.personal_center.view;

public interface IPcBindPhone2 {
    void onBindResult(int code,String message); //绑定手机号返回结果
}
