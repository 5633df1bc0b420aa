/*
 * Base class for request bodies. Subclasses fill the shared map in initMap, and getRequestFiledMap
 * reruns initMap before returning that same map.
 */
package com.bg.bg_sdk.entity;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求实体类的基类
 */
public abstract class BaseEntity {
    protected Map<String, String> map = new HashMap<>();

    public Map<String, String> getRequestFiledMap() {
        initMap();
        return map;
    }

    /**
     * 编码body体中要传递的数据
     */
    protected abstract void initMap();

    /**
     * Turns null or empty into "" and returns any other string unchanged, with no escaping.
     */
    public String encode(String str) {
        String encodeStr = "";

        if (TextUtils.isEmpty(str)) {
            encodeStr = "";
        } else {

            encodeStr = str;
        }
        return encodeStr;
    }

    public String encode(int num) {
        return num + "";
    }
}
