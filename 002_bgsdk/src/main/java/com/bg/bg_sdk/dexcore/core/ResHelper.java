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

    private static ResHelper instance;

    private ResHelper(Context mContext) {
        init(mContext);
    }

    public static ResHelper getInstance(Context mContext) {
        if (instance == null) {
            instance = new ResHelper(mContext);
        }
        return instance;
    }

    private void init(Context mContext) {
        try {
            AssetManager assetManager = AssetManager.class.newInstance();
            Method addAssetPath = assetManager.getClass().getMethod("addAssetPath", String.class);

//            外置资源文件路径
            String resFilePath = resFile(mContext).getAbsolutePath();

//            重设原生资源
            String baseApkPath = baseApkPath(mContext);
            if (!TextUtils.isEmpty(baseApkPath)) {
                LOG.i("重设原生资源--->" + baseApkPath);
                addAssetPath.invoke(assetManager, baseApkPath);
            }

            LOG.i("设置外置资源resFilePath--->" + resFilePath);
            addAssetPath.invoke(assetManager, resFilePath);
            mResources = new Resources(assetManager, mContext.getResources().getDisplayMetrics(), mContext.getResources().getConfiguration());
            mAssetManager = mResources.getAssets();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 动态加载的res包文件
     */
    private File resFile(Context mContext) {
        return new File(mContext.getDir("jar", Context.MODE_PRIVATE), "/bg.res");
    }

    public String baseApkPath(Context mContext) {
//        Game游戏App自身的原生资源文件路径
        String path = null;
        try {
            path = mContext.getApplicationContext().getPackageResourcePath();
            if (path == null) {
                String cmd = "pm path " + mContext.getPackageName();
                Process process = Runtime.getRuntime().exec(cmd);
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                path = reader.readLine();
                LOG.i("getRuntime baseApkPath", path);
            }
            LOG.i("getApplication baseApkPath", path);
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
