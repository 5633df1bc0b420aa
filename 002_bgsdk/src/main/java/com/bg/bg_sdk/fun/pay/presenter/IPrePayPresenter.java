/*
 * Declares the prepay call and the encoded pay request built from its parameters.
 */
package com.bg.bg_sdk.fun.pay.presenter;

import com.bg.bg_sdk.entity.BgPayParams;

public interface IPrePayPresenter {
    /**
     * 预支付
     * @param bgPayParams 支付所需参数
     */
    void prePay(BgPayParams bgPayParams);

    String getPayJsonStr();
}
