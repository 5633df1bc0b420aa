/*
 * Builds a separate AssetManager and Resources that merge the host app's own package with an
 * external resource file, bg.res, kept in the app's private "jar" directory. getInstance creates
 * one shared instance on its first call, the constructor runs init once, and every later caller
 * gets the same AssetManager and Resources. If init throws, both fields stay null, so
 * getAssetManager and getResources then return null.
 */
package com.bg.bg_sdk.dexcore.core;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.text.TextUtils;

import com.bg.bg_sdk.dexcore.util.LOG;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public class ResHelper {
    private AssetManager mAssetManager;
    private Resources mResources;

    /**
     * Set on the first getInstance call and never replaced, so the Context passed on later calls
     * is ignored.
     */
    private static ResHelper instance;

    private ResHelper(Context context) {
        init(context);
    }

    public static ResHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ResHelper(context);
        }
        return instance;
    }

    private void init(Context context) {
        try {
            AssetManager assetManager = AssetManager.class.newInstance();
            // addAssetPath is a hidden AssetManager method, so it is found by reflection. Each
            // invoke adds one more package or resource file to the same manager.
            Method addAssetPath = assetManager.getClass().getMethod("addAssetPath", String.class);

//            外置资源文件路径
            String resFilePath = resFile(context).getAbsolutePath();

//            重设原生资源
            String baseApkPath = baseApkPath(context);
            // The base APK is added before the external file. A null or empty base path is
            // skipped, and then only bg.res is loaded.
            if (!TextUtils.isEmpty(baseApkPath)) {
                LOG.i("重设原生资源--->" + baseApkPath);
                addAssetPath.invoke(assetManager, baseApkPath);
            }

            LOG.i("设置外置资源resFilePath--->" + resFilePath);
            addAssetPath.invoke(assetManager, resFilePath);
            // Display metrics and configuration come from the given context, so lookups use the
            // host's density and locale qualifiers.
            mResources = new Resources(assetManager, context.getResources().getDisplayMetrics(), context.getResources().getConfiguration());
            mAssetManager = mResources.getAssets();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 动态加载的res包文件
     */
    private File resFile(Context context) {
        return new File(context.getDir("jar", Context.MODE_PRIVATE), "/bg.res");
    }

    public String baseApkPath(Context context) {
//        Game游戏App自身的原生资源文件路径
        String path = null;
        try {
            path = context.getApplicationContext().getPackageResourcePath();
            // When the package path is null, falls back to the first line printed by "pm path
            // <package>", which has the form "package:/data/app/.../base.apk".
            if (path == null) {
                String cmd = "pm path " + context.getPackageName();
                Process process = Runtime.getRuntime().exec(cmd);
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                path = reader.readLine();
                LOG.i("getRuntime baseApkPath", path);
            }
            LOG.i("getApplication baseApkPath", path);
            // Keeps everything from the first slash onward, so "package:/data/app/x/base.apk"
            // becomes "/data/app/x/base.apk". A path that already starts with a slash is
            // unchanged.
            path = path.substring(path.indexOf("/"));
        } catch (IOException e) {
            e.printStackTrace();
            path = null;
        }
        return path;
    }

    public AssetManager getAssetManager() {
        return mAssetManager;
    }

    public Resources getResources() {
        return mResources;
    }
}
