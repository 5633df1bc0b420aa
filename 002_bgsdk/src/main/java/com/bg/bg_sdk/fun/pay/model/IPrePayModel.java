package com.bg.bg_sdk.fun.pay.model;

import com.bg.bg_sdk.entity.BgPayParams;

/**
 * 描述:与服务器交互进行预支付
 */
public interface IPrePayModel {
    /**
     *
     * @param bgPayParams 支付所需参数
     * @param listener    预支付结果回调
     */
    void prePay(BgPayParams bgPayParams, OnPrePayListener listener);
    /**
     * With PrePayModel, code 200 means msg holds the short order number, not a message.
     */
    interface OnPrePayListener {
        /**
         * 预支付结果的回调
         *
         * @param code 错误码
         * @param msg 提示信息
         */
        void onPrePayResult(int code, String msg);
    }
}
