/*
 * Builds the file paths for the plugin. The package and the libs folder sit under one private app
 * folder, and the dex, resource and config files sit under a second one. Apart from getDir
 * creating these two folders, each call only computes a File and does not check that the file
 * exists.
 */
package com.calberio.sdk.dexshell.utils;

import android.content.Context;
import android.os.Build;

import java.io.File;

/**
 * 插件文件路径; 都在应用私有目录下, 任何Context得到同一路径
 */
public class Global {

    // 插件根目录: 插件包、下载临时目录(sdk)和libs
    public static File sdkRootFile(Context context) {
        return context.getDir("bgsdk", Context.MODE_PRIVATE);
    }

    // 插件包(plugin_<x>, 直接在根目录下, UpdateHelper按此名查找已下载的插件)
    public static File sdkFile(Context context) {
        return new File(sdkRootFile(context), "plugin_bg.dat");
    }

    public static File dexFile(Context context) {
        return new File(jarDir(context), "bg.dex");
    }

    // 与插件ResHelper读取的路径相同
    public static File resFile(Context context) {
        return new File(jarDir(context), "bg.res");
    }

    public static File cfgFile(Context context) {
        return new File(jarDir(context), "config.properties");
    }

    // ZipUtils把插件包里libs/开头的条目解压到根目录下
    public static File libsFile(Context context) {
        return new File(sdkRootFile(context), "libs");
    }

    public static File armFile(Context context) {
        // Picks the device's most preferred ABI, so the extracted libs folder must have a
        // subfolder with that exact name, for example arm64-v8a.
        return new File(libsFile(context), Build.SUPPORTED_ABIS[0]);
    }

    private static File jarDir(Context context) {
        return context.getDir("jar", Context.MODE_PRIVATE);
    }
}
