package com.bg.bg_sdk.fun.pay.view;

/**
 * Loading is shown before a prepay request and hidden on every result.
 */
public interface IPrePayView {
    /**
     * 显示支付 loading
     */
    void showLoading();

    /**
     * 隐藏支付 loading
     */
    void hideLoading();

    /**
     * 跳转到支付页面
     */
    void jumpToPayActivity();

    /**
     * 弹出吐丝
     * @param msg
     */
    void showToast(String msg);
}
