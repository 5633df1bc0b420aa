package com.bg.bg_sdk.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class SDKUtil {

    /**
     * Reads an asset properties file into a map; a missing or unreadable file gives an empty map.
     */
    public static Map<String, String> getAssetPropConfig(Context context, String fileName) {
        Map<String, String> map = new HashMap<>();
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open(fileName)) {
            properties.load(in);
        } catch (IOException e) {
            // The error is only printed. Properties stays empty, so the loop copies nothing and
            // the caller gets an empty map.
            e.printStackTrace();
        }
        // Only keys whose key and value are both Strings are copied.
        for (String key : properties.stringPropertyNames()) {
            map.put(key, properties.getProperty(key));
        }
        return map;
    }
}
