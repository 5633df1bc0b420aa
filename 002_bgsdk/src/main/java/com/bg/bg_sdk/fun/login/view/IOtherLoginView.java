package com.bg.bg_sdk.fun.login.view;

/**
 * 其他登录方式相关接口
 */
public interface IOtherLoginView {
}
