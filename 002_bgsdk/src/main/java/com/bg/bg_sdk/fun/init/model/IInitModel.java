/*
 * Contract for the start-up request, reporting a numeric code and a message.
 */
package com.bg.bg_sdk.fun.init.model;

public interface IInitModel {
    void init(OnInitListener listener);
    interface OnInitListener {
        void onInitResult(int code, String msg);
    }
}
