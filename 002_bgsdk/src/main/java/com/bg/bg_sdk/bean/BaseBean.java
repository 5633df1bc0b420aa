/*
 * Read by Gson. code is kept as a string, so it is compared as text, and data stays raw JSON for a
 * later parse into a typed bean.
 */
package com.bg.bg_sdk.bean;

import com.google.gson.JsonObject;

/**
 * 所有接口的返回：{"code":200,"message":"...","data":{...}}，200 为成功
 */
public class BaseBean {
    private String code;
    private String message;
    private JsonObject data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public JsonObject getData() {
        return data;
    }
}
