/*
 * Reads two property files from the app assets and the manifest meta-data, and builds plugin
 * objects from class names. loadPluginInfo must run before initPlugin, because it fills the
 * type-to-class map that initPlugin looks up. Each plugin is constructed with the activity held by
 * BGMainSdk. A missing or unreadable asset file gives an empty Properties, so callers see no
 * plugins or no params instead of an exception.
 */
package com.calberio.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 插件工厂: 插件列表(assets/bg_plugins.properties, 类型=类名)、SDK参数(assets/bg_config.properties)和manifest的meta-data
 */
public class PluginFactory {

    private static PluginFactory instance;

    /**
     * Filled only by loadPluginInfo. Repeated loads add to the map and overwrite entries of an
     * equal type.
     */
    private final Map<Integer, String> supportedPlugins = new HashMap<Integer, String>();

    private PluginFactory() {
    }

    public static PluginFactory getInstance() {
        if (instance == null) {
            instance = new PluginFactory();
        }
        return instance;
    }

    public void loadPluginInfo(Context context) {
        Properties props = getAssetProperties(context, "bg_plugins.properties");
        // Keys and values are trimmed, so " 3" becomes type 3. A key that is not an integer, such
        // as "pay", is printed and skipped, and the other entries still load.
        for (String key : props.stringPropertyNames()) {
            try {
                supportedPlugins.put(Integer.parseInt(key.trim()), props.getProperty(key).trim());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    public SDKParams getSDKParams(Context context) {
        return new SDKParams(getAssetProperties(context, "bg_config.properties"));
    }

    /**
     * 没有meta-data时返回空Bundle, 不返回null
     */
    public Bundle getMetaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                return info.metaData;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return new Bundle();
    }

    /**
     * 通过插件的(Activity)构造方法创建插件; 未知类型或创建失败返回null
     */
    public Object initPlugin(int type) {
        String className = supportedPlugins.get(type);
        if (className == null) {
            return null;
        }
        try {
            // The class needs a public constructor that takes exactly Activity. Any reflective
            // failure, including a class that cannot be found, falls through to null.
            return Class.forName(className).getConstructor(Activity.class)
                    .newInstance((Activity) BGMainSdk.getInstance().getmActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private Properties getAssetProperties(Context context, String fileName) {
        Properties props = new Properties();
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            props.load(in);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        return props;
    }
}
