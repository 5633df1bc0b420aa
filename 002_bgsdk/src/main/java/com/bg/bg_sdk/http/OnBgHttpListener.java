/*
 * Receives the outcome of HttpRequest.request: either the parsed reply or a bare failure.
 */
package com.bg.bg_sdk.http;

import com.bg.bg_sdk.bean.BaseBean;

public interface OnBgHttpListener {

    void onBgRequestSuccess(BaseBean baseBean);

    void onBgRequestFail();
}
