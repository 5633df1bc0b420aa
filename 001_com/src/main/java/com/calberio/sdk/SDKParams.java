/*
 * Copies every key and value of the given Properties into its own map when it is built, so later
 * changes to the Properties do not show here. getString returns null for a missing key, and
 * contains tells that case apart.
 */
package com.calberio.sdk;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * SDK参数(bg_config.properties的键值)
 */
public class SDKParams {

    private final Map<String, String> configs = new HashMap<String, String>();

    public SDKParams(Properties props) {
        for (String key : props.stringPropertyNames()) {
            configs.put(key, props.getProperty(key));
        }
    }

    public boolean contains(String key) {
        return configs.containsKey(key);
    }

    public String getString(String key) {
        return configs.get(key);
    }
}
