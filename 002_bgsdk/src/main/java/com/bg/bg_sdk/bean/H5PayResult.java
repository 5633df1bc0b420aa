/*
 * Plain mutable holder of the pay page's result. code is a string, so a numeric value must be
 * compared as text.
 */
package com.bg.bg_sdk.bean;

/**
 * H5 支付页通过 AndroidtoJs 回传的支付结果
 */
public class H5PayResult {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
