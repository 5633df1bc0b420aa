/*
 * Boots a plugin SDK, shipped as a dex archive, into the host app. main launches straight away
 * when the plugin class can already be reached and the inject loader exists. Otherwise update runs
 * an Rx chain with these steps: read the extracted config, check the extracted dex and res against
 * its MD5s, pick or extract a dex, load it with a DexClassLoader and place an InjectClassLoader
 * into the app's class-loader fields. launchSDK then calls the plugin's static launch method and
 * stores the ISDKCoreApi it returns. All state is static, and main must run first because the
 * pipeline, getActivity and getSdkInterface read mParameter; outcomes reach LaunchListener as
 * onComplete, or as onFail through launchError.
 */
package com.calberio.sdk.dexshell.core;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.calberio.sdk.BGMainSdk;
import com.calberio.sdk.dexshell.bridge.ISDKCoreApi;
import com.calberio.sdk.dexshell.bridge.LaunchParameter;
import com.calberio.sdk.dexshell.bridge.SDKInterface;
import com.calberio.sdk.dexshell.utils.Global;
import com.calberio.sdk.dexshell.utils.Security;
import com.calberio.sdk.dexshell.utils.Smith;
import com.calberio.sdk.dexshell.utils.TVOption;
import com.calberio.sdk.dexshell.utils.ZipUtils;
import com.calberio.sdk.utils.FileUtil;
import com.calberio.sdk.utils.LogHelper;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SDKCore {

    private static final String TAG = "SDKCore";
    /**
     * Set only by launchSDK from a non-null launch result; getSDKCoreApi returns it outside test
     * mode, so it stays null until a launch succeeds.
     */
    private static ISDKCoreApi sdkCoreImpl;
    /**
     * Null until resetSystemClassLoader runs, so non-null means the plugin dex was installed in
     * this process; isSDKLoaded and launchSDK branch on it.
     */
    private static InjectClassLoader injectClassLoader;
    /**
     * Set by main and read by launchError and by the update subscriber.
     */
    private static LaunchListener mLaunchListener;
    /**
     * Set by main and read by the pipeline through getActivity and mParameter.
     */
    private static LaunchParameter mParameter;

    /**
     * Stores the listener and parameter before validating, so launchError can still report when
     * the checks below throw. A missing activity or game id throws, and the catch turns that, like
     * any other exception, into onFail.
     */
    public static void main(LaunchParameter parameter, LaunchListener listener) {
        try {
            SDKCore.mLaunchListener = listener;
            SDKCore.mParameter = parameter;

            if (parameter.getActivity() == null) {
                throw new RuntimeException("LaunchParameter activity 不能为空");
            }

            if (TextUtils.isEmpty(BGMainSdk.getInstance().getGameId())) {
                throw new RuntimeException("请配置游戏AppId");
            }
            boolean isload = isSDKLoaded(parameter.getActivity());
            LogHelper.i(TAG, "是否加载过->sdkLoaded" + isload);
            if (isload) {
                launchSDK(parameter, listener);
                LogHelper.i(TAG, "加载过直接启动插件");
            } else {
                update();
            }
        } catch (Exception e) {
            LogHelper.i(TAG, "main error-->" + e.getMessage());
            launchError();
        }
    }

    /**
     * Stages pass a null or a not-legal PropertiesInfo forward instead of failing, so a missing,
     * incomplete or outdated config falls through to extracting the bundled plugin. Stages above
     * subscribeOn(newThread) are subscribed on a new thread, and results are observed on the main
     * thread. extractSdk can call update again, building a second chain.
     */
    static private void update() {
        final Activity activity = mParameter.getActivity();
        File cfgFile = Global.cfgFile(activity);
        LogHelper.i(TAG, "checkCfg-->");
        checkCfg(cfgFile)
                .flatMap(new Func1<Properties, Observable<PropertiesInfo>>() {
                    @Override
                    public Observable<PropertiesInfo> call(Properties properties) {
                        LogHelper.i(TAG, "verifySDKMd5-->");
                        return verifySDKMd5(properties, activity.getApplicationContext());
                    }
                })
                .flatMap(new Func1<PropertiesInfo, Observable<File>>() {
                    @Override
                    public Observable<File> call(PropertiesInfo propertiesInfo) {
                        LogHelper.i(TAG, "getDexFile-->");
                        return getDexFile(propertiesInfo, activity);
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .flatMap(new Func1<File, Observable<String>>() {
                    @Override
                    public Observable<String> call(File file) {
                        LogHelper.i(TAG, "loadSDK-->");
                        return loadSDK(activity, file);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        // Reached only from loadSDK's null-file branch; the loading branch emits
                        // without completing.
                        LogHelper.i(TAG, "onComplete " +
                                "这个onComplete " + "只在释放完原始sdk时候调用");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any stage's onError, such as a failed extraction or reflective field
                        // access, ends here as onFail.
                        LogHelper.i(TAG, "还没启动之前的启动失败->" + e.getMessage());
                        launchError();

                    }

                    @Override
                    public void onNext(String message) {
                        LogHelper.i(TAG, message);

                        if (message != null)
                            launchSDK(mParameter, mLaunchListener);
                    }
                });
    }

    /**
     * Returns null until resetSystemClassLoader has run in this process.
     */
    public static InjectClassLoader getClassLoader() {
        return injectClassLoader;
    }

    /**
     * Each branch reports success only for a non-null result that casts to ISDKCoreApi; a null
     * result, a ClassCastException or any reflection error ends in onFail.
     */
    private static void launchSDK(LaunchParameter parameter, LaunchListener listener) {
        if (injectClassLoader != null) {
            try {
                LogHelper.i(TAG, "start");
                // With the inject loader, BGSdk is resolved through it and launch(Activity,
                // ClassLoader) gets the activity and that loader, which is also stored on the
                // parameter.
                Method method = injectClassLoader.loadClass("com.bg.bg_sdk.BGSdk")
                        .getMethod("launch", Activity.class, ClassLoader.class);
                parameter.setClassLoader(injectClassLoader);
                Object sdkCore = method.invoke(null, parameter.getActivity(), injectClassLoader);
                if (sdkCore != null) {
                    sdkCoreImpl = (ISDKCoreApi) sdkCore;
                    if (listener != null)
                        listener.onComplete();
                } else {
                    launchError();
                }

                LogHelper.i(TAG, "end");

            } catch (Exception e) {
                e.printStackTrace();
                launchError();
            }
        } else {
            try {
                LogHelper.i(TAG, "start");

                // Without it, Class.forName resolves BGSdk from this class's loader and launch
                // takes the whole parameter.
                Object sdkCore = Class.forName("com.bg.bg_sdk.BGSdk")
                        .getMethod("launch", LaunchParameter.class)
                        .invoke(null, parameter);
                if (sdkCore != null) {
                    sdkCoreImpl = (ISDKCoreApi) sdkCore;
                    if (listener != null)
                        listener.onComplete();
                } else {
                    launchError();
                }
                LogHelper.i(TAG, "end");


            } catch (Exception e) {
                e.printStackTrace();
                launchError();
            }
        }
    }

    /**
     * Reads mBase, then mPackageInfo, then mClassLoader through Smith and asks that loader for
     * BGSdk. loadClass throws rather than returning null when the class is absent, and the empty
     * catch makes that false. A true result also needs injectClassLoader to be non-null, so a
     * fresh process always goes through update.
     */
    private static boolean isSDKLoaded(Context context) {
        boolean result = false;
        try {
            Context mBase = (Context) new Smith<>(context, "mBase").get();


            Object packageInfo = new Smith<>(mBase, "mPackageInfo").get();


            ClassLoader classLoader = (ClassLoader) new Smith<>(packageInfo, "mClassLoader").get();


            Class<?> sdkClass = classLoader.loadClass("com.bg.bg_sdk.BGSdk");
            if (sdkClass != null && injectClassLoader != null)
                result = true;
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Does nothing when main was given no listener.
     */
    private static void launchError() {
        if (mLaunchListener != null) {
            LogHelper.i(TAG, "launchError");

            mLaunchListener.onFail();

        }
    }


    /**
     * Emits null, not an error, when the file is missing, lacks any of the three keys, or is older
     * than the bundled plugin; downstream, null means extract again. Emits once and never
     * completes.
     */
    private static Observable<Properties> checkCfg(final File cfgFile) {
        return Observable.create(new Observable.OnSubscribe<Properties>() {
            @Override
            public void call(Subscriber<? super Properties> subscriber) {
                if (cfgFile == null || !cfgFile.exists()) {
                    LogHelper.i(TAG, "cfgFile == null || !cfgFile.isFile()-->" + (cfgFile == null || !cfgFile.isFile()));
                    subscriber.onNext(null);
                    return;
                }
                Properties cfg = new Properties();
                // An IOException leaves cfg partly or wholly empty, and the key check below then
                // reports null.
                try (FileInputStream in = new FileInputStream(cfgFile)) {
                    cfg.load(in);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (!cfg.containsKey("sdk_version") || !cfg.containsKey("dex_md5")
                        || !cfg.containsKey("res_md5")) {
                    LogHelper.i(TAG, "!cfg.containsKey(\"sdk_version\") || !cfg.containsKey(\"dex_md5\") "
                            + "|| !cfg.containsKey(\"res_md5\")" + "-->" + (!cfg.containsKey("sdk_version") || !cfg.containsKey("dex_md5")
                            || !cfg.containsKey("res_md5")));
                    subscriber.onNext(null);
                    return;

                }

                final String oldVersion = cfg.getProperty("sdk_version");

                long start = System.currentTimeMillis();

                // getActivity reads mParameter, so this relies on main having run first.
                final boolean need = needUnzipPlugin(getActivity(), oldVersion);

                long end = System.currentTimeMillis();

                LogHelper.i(TAG, "检查时间：" + (end - start) + " need:" + need);

                // Deleting the archive makes extractSdk find no file and copy the bundled one from
                // assets. Example: bundled sdk_version 12 against extracted 10 makes need true;
                // the archive is deleted and null emitted, verifySDKMd5 then marks it not legal,
                // and extractSdk releases it again.
                if (need) {
                    //删除掉原来的sdk文件
                    File sdkFile = Global.sdkFile(getActivity());
                    if (sdkFile.exists()) sdkFile.delete();

                    subscriber.onNext(null);
                    return;
                }
                subscriber.onNext(cfg);
            }
        });
    }


    /**
     * 检查是否需要重新解压缩插件
     */
    private static boolean needUnzipPlugin(Context context, String oldVersion) {
        LogHelper.i(TAG, "oldVersion:" + oldVersion);

        try {
            InputStream inputStream = (context.getResources().getAssets())
                    .open("plugin_bg.dat");
            ZipInputStream zipInputStream = new ZipInputStream(inputStream);
            ZipEntry zipEntry = zipInputStream.getNextEntry();
            while (zipEntry != null) {
                if (!zipEntry.isDirectory()) {
                    if (zipEntry.getName().contains("config.properties")) {
                        LogHelper.i(TAG, "name:" + zipEntry.getName());

                        Properties cfg = new Properties();
                        try {
                            // Properties.load reads from the zip stream, which signals end of data
                            // at the end of the current entry, so only this entry's bytes are
                            // parsed.
                            cfg.load(zipInputStream);
                            final String newSdkVersion = cfg.getProperty("sdk_version");
                            LogHelper.i(TAG, "newSdkVersion:" + newSdkVersion);
                            if (!TextUtils.isEmpty(newSdkVersion)
                                    && Integer.valueOf(newSdkVersion) > Integer.valueOf(oldVersion)) {
                                zipInputStream.close();
                                return true;
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                }
                zipEntry = zipInputStream.getNextEntry();
            }

            zipInputStream.close();
        } catch (Exception e) {
            LogHelper.i(TAG, "检查是否需要重新解压缩插件错误");
            e.printStackTrace();
        }
        return false;
    }


    /**
     * A null cfg from checkCfg becomes a not-legal PropertiesInfo. Otherwise the result is legal
     * only when the MD5s of the extracted dex and res are both non-empty and equal dex_md5 and
     * res_md5. sdk_version goes with it as the plugin code for the update step.
     */
    private static Observable<PropertiesInfo> verifySDKMd5(final Properties cfg,
                                                           final Context context) {
        return Observable.create(new Observable.OnSubscribe<PropertiesInfo>() {
            @Override
            public void call(Subscriber<? super PropertiesInfo> subscriber) {
                if (cfg == null) {
                    subscriber.onNext(new PropertiesInfo(false));
                    return;
                }

                boolean result;
                String dexMd5 = cfg.getProperty("dex_md5");
                String resMd5 = cfg.getProperty("res_md5");
                String sdkVersion = cfg.getProperty("sdk_version");

                File dex = Global.dexFile(context);
                File res = Global.resFile(context);
                final String nativeDexMd5 = Security.md5(dex);
                final String nativeResMd5 = Security.md5(res);
                if (TextUtils.isEmpty(nativeDexMd5) || TextUtils.isEmpty(nativeResMd5)
                        || !nativeDexMd5.equals(dexMd5) || !nativeResMd5.equals(resMd5)) {
                    result = false;
                } else {
                    result = true;
                }

                LogHelper.i("verifySDKMd5", "result->" + result);
                PropertiesInfo propertiesInfo = new PropertiesInfo(result);
                propertiesInfo.setPluginCode(sdkVersion);
                subscriber.onNext(propertiesInfo);

            }
        });
    }


    /**
     * Legal files go to UpdateHelper: onIsNewest and onError both keep the current extracted dex,
     * and onCompleteLastVersion re-extracts from the archive at Global.sdkFile. Files that are not
     * legal always re-extract. Every return path of extractSdk emits one onNext or one onError.
     */
    private static Observable<File> getDexFile(final PropertiesInfo propertiesInfo, final Context context) {
        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(final Subscriber<? super File> subscriber) {
                if (propertiesInfo.isSDKLegal()) {
                    UpdateHelper.getInstance().init(context, propertiesInfo, new UpdateHelper.UpdatePluginCallback() {
                        @Override
                        public void onIsNewest() {
                            subscriber.onNext(Global.dexFile(context));
                        }

                        @Override
                        public void onCompleteLastVersion(File file) {
                            extractSdk(context, subscriber);
                        }

                        @Override
                        public void onError() {

                            subscriber.onNext(Global.dexFile(context));
                        }
                    });
                } else {
                    //校验不通过、则不 更新，释放本地的。
                    LogHelper.i(TAG, "sdk不合法");
                    extractSdk(context, subscriber);
                }
            }
        });
    }

    /**
     * A non-empty archive already on disk is reused as it is. A missing or empty one is copied
     * from the bundled asset, after deleting any directory at that path. The dex, res and config
     * entries are each deleted and extracted again, and the first failure ends the call with
     * onError. The libs directory is replaced from the archive's libs part in the SDK root.
     */
    private static void extractSdk(Context context, Subscriber<? super File> subscriber) {
        File sdkFile = Global.sdkFile(context);
        LogHelper.i(TAG, "sdkFile:" + sdkFile.getAbsolutePath());

        // set once the bundled SDK has been released from assets, so the version check runs again
        boolean replaceResFileAndDexFile = false;
        if (sdkFile.exists() && sdkFile.isFile()) {
            LogHelper.i(TAG, "SDK存在,当前dex、res和配置文件不合法,说明SDK已经升级");
            LogHelper.i(TAG, "sdkFile info->length:" + sdkFile.length() + " md5:" + Security.md5(sdkFile));

            // A zero-length archive, which an interrupted copy can leave, is treated as missing
            // and released again.
            if (sdkFile.length() == 0) {
                sdkFile.delete();
                LogHelper.i(TAG, "SDK不存在,释放自身SDK");
                boolean unzipResult = releaseOriginalSDK(sdkFile, context);
                if (!unzipResult) {
                    subscriber.onError(new Exception("释放原始SDK异常"));
                    return;
                } else {
                    replaceResFileAndDexFile = true;
                }
            }

        } else {
            LogHelper.i(TAG, "!sdkFile.exists() :" + !sdkFile.exists());
            LogHelper.i(TAG, "!sdkFile.isFile() :" + !sdkFile.isFile());

            if (sdkFile.isDirectory()) {
                FileUtil.delete(sdkFile);
            }
            LogHelper.i(TAG, "SDK不存在,释放自身SDK");
            boolean unzipResult = releaseOriginalSDK(sdkFile, context);
            if (!unzipResult) {
                subscriber.onError(new Exception("释放原始SDK异常"));
                return;
            } else {
                replaceResFileAndDexFile = true;
            }
        }

        File dexFile = Global.dexFile(context);
        // Each target is deleted before its entry is written, and a failed delete stops the chain
        // before extraction.
        if (dexFile.exists() || dexFile.isFile()) {
            if (!FileUtil.delete(dexFile)) {
                subscriber.onError(new Exception("删除dex文件出错"));
                return;
            }
        }
        if (!releaseSDKItem(dexFile, sdkFile, "dexbody.dex")) {
            subscriber.onError(new Exception("释放dex文件出错"));
            return;
        }

        File resFile = Global.resFile(context);
        if (resFile.exists() || resFile.isFile()) {
            if (!FileUtil.delete(resFile)) {
                subscriber.onError(new Exception("删除res文件出错"));
                return;
            }
        }
        if (!releaseSDKItem(resFile, sdkFile, "dexbody.res")) {
            subscriber.onError(new Exception("释放res文件出错"));
            return;
        }

        File cfgFile = Global.cfgFile(context);
        if (cfgFile.exists() || cfgFile.isFile()) {
            if (!FileUtil.delete(cfgFile)) {
                subscriber.onError(new Exception("删除配置文件出错"));
                return;
            }
        }
        if (!releaseSDKItem(cfgFile, sdkFile, "config.properties")) {
            subscriber.onError(new Exception("释放配置文件出错"));
            return;
        }

        File libsFile = Global.libsFile(context);
        if (libsFile.exists() || libsFile.isDirectory()) {
            if (!FileUtil.delete(libsFile)) {
                subscriber.onError(new Exception("删除libs文件出错"));
                return;
            }

        }

        // Only logged: a failed libs extraction does not stop loading.
        boolean result = ZipUtils.zipToFile(sdkFile, "libs", Global.sdkRootFile(context).getAbsolutePath());
        LogHelper.i(TAG, "libs zipResult：" + result);

        // After a fresh release, null tells loadSDK to skip loading in this chain, and update
        // restarts. The new chain finds the config just written, compares versions and checks MD5s
        // before loading. Otherwise the extracted dex goes on to be loaded.
        if (replaceResFileAndDexFile) {
            subscriber.onNext(null);

            LogHelper.i(TAG, "释放完成原始sdk，检查版本是否为最新");
            update();
        } else {
            subscriber.onNext(dexFile);
        }
    }

    /**
     * A null file emits null and completes. Otherwise the dex is loaded and installed through
     * resetSystemClassLoader, and the non-null message makes the subscriber call launchSDK.
     * Field-access errors from installing are sent to onError.
     */
    private static Observable<String> loadSDK(final Context context, final File dexFile) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {

                if (dexFile == null) {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                } else {
                    ClassLoader classLoader = loadDex(context, dexFile);
                    if (classLoader == null) {
                        LogHelper.e(TAG, "loadDex:  classLoader == null");
                    }
                    try {
                        resetSystemClassLoader(context, classLoader);
                        subscriber.onNext("加载SDK完成");
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                    } catch (IllegalAccessException e) {
                        subscriber.onError(e);
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Copies the asset plugin_bg.dat byte for byte into outFile and creates parent directories as
     * needed. Returns true only when the whole copy finished; any Throwable gives false and may
     * leave a partial file. Both streams are closed in finally, output first, and close errors are
     * ignored.
     */
    private static boolean releaseOriginalSDK(File outFile, Context context) {
        boolean result = false;
        InputStream in = null;
        OutputStream out = null;
        try {
            in = (context.getAssets())
                    .open("plugin_bg.dat");
            File parent = outFile.getParentFile();
            if (!parent.exists()) {
                parent.mkdirs();
            }
            out = new FileOutputStream(outFile);
            byte[] buf = new byte[1024];
            int count = 0;
            while ((count = in.read(buf)) != -1) {
                out.write(buf, 0, count);
            }
            result = true;
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (Throwable ignored) {

            }
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Throwable ignored) {

            }
        }
        return result;
    }

    /**
     * Opens sdkFile as a zip and copies the named entry to outFile. A missing entry makes getEntry
     * return null and getInputStream fail, so the result is false as for any other error. The
     * output, input and zip are closed in finally.
     */
    private static boolean releaseSDKItem(File outFile, File sdkFile, String entry) {
        boolean result = false;
        InputStream in = null;
        OutputStream out = null;
        ZipFile zipFile = null;
        try {
            File parent = outFile.getParentFile();
            if (!parent.exists()) {
                parent.mkdirs();
            }
            zipFile = new ZipFile(sdkFile);
            in = zipFile.getInputStream(zipFile.getEntry(entry));
            out = new FileOutputStream(outFile);
            byte[] buf = new byte[1024];
            int count = 0;
            while ((count = in.read(buf)) != -1) {
                out.write(buf, 0, count);
            }
            result = true;
        } catch (Throwable e) {

            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (Throwable ignored) {
            }
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Throwable ignored) {
            }
            try {
                if (zipFile != null) {
                    zipFile.close();
                }
            } catch (Throwable ignored) {
            }
        }
        return result;
    }

    /**
     * Optimized output goes to the code cache dir on API 21 and up, otherwise to a private app dir
     * named external_dex. Native libraries are looked up in Global.armFile. The parent is the
     * loader of the context's class, so plugin classes can resolve host classes through it. Any
     * exception returns null.
     */
    private static ClassLoader loadDex(Context context, File dexfile) {
        try {
            File cacheFile;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cacheFile = context.getCodeCacheDir();
            } else {
                cacheFile = context.getDir("external_dex", Context.MODE_PRIVATE);
            }
            return new DexClassLoader(dexfile.getAbsolutePath(),
                    cacheFile.getAbsolutePath(), Global.armFile(context)
                    .getAbsolutePath(), context.getClass().getClassLoader());
        } catch (Exception e) {
            LogHelper.e(TAG, "loadDex:" + e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The base loader is mBase.mClassLoader when it reads as non-null, otherwise
     * mPackageInfo.mClassLoader. The InjectClassLoader built from the base and the plugin loader
     * is stored in injectClassLoader, then written into mPackageInfo.mClassLoader, and into
     * mBase.mClassLoader only if that field held a value. isSDKLoaded and launchSDK's first branch
     * rely on that stored loader.
     */
    private static void resetSystemClassLoader(Context context,
                                               ClassLoader classLoader) throws NoSuchFieldException,
            IllegalAccessException {
        Context mBase = (Context) new Smith<>(context, "mBase").get();


        ClassLoader mBaseAppRuntimeClassLoader = null;
        boolean exist = false;


        Smith mBaseSmith = new Smith<>(mBase, "mClassLoader");
        // A failed read is only logged and treated as absent, so only the package-info field is
        // replaced.
        try {

            mBaseAppRuntimeClassLoader = (ClassLoader) mBaseSmith.get();
            if (mBaseAppRuntimeClassLoader != null) {
                exist = true;
            }
        } catch (Exception e) {

            LogHelper.i(TAG, "mBaseAppRuntimeClassLoader" + e.getMessage());

        }


        Object packageInfo = new Smith<>(mBase, "mPackageInfo").get();


        Smith packageInfoSmith = new Smith<>(packageInfo, "mClassLoader");

        ClassLoader baseClassLoader = null;
        if (mBaseAppRuntimeClassLoader != null) {
            baseClassLoader = mBaseAppRuntimeClassLoader;
        } else {
            baseClassLoader = (ClassLoader) packageInfoSmith.get();
        }
        injectClassLoader = new InjectClassLoader(baseClassLoader, classLoader);

        packageInfoSmith.set(injectClassLoader);
        if (exist) {
            mBaseSmith.set(injectClassLoader);
        }
        LogHelper.i(TAG, "ClassLoader" + context.getClassLoader());
        LogHelper.i(TAG, "ClassLoader " + "mBase" + mBase.getClassLoader());

    }


    public static String getVersion() {
        return "1.0";
    }

    /**
     * In test mode, BGSdk is found through Class.forName and its static getInstance is called;
     * reflective failures are printed and fall back to sdkCoreImpl.
     */
    public static ISDKCoreApi getSDKCoreApi() {
        if (BGMainSdk.getInstance().getTestMode()) {
            try {
                return (ISDKCoreApi) Class.forName("com.bg.bg_sdk.BGSdk").getMethod("getInstance").invoke(null);

            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return sdkCoreImpl;
    }

    public static boolean isLogin() {
        return true;
    }


    /**
     * mParameter is set only by main, so calling this earlier throws NullPointerException;
     * getSdkInterface below has the same requirement.
     */
    public static Activity getActivity() {
        return mParameter.getActivity();
    }

    public static SDKInterface getSdkInterface() {
        return mParameter.getSdkInterface();
    }

    public static void onKeyUp(int keyCode) {
    }

    public static void onKeyDown(int keyCode) {
    }

    /**
     * Calls TVOption.setIsPhone when the pointer of the current action is a finger; always returns
     * false.
     */
    public static boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getToolType(event.getActionIndex()) == MotionEvent.TOOL_TYPE_FINGER)
            TVOption.setIsPhone();
        return false;
    }

    /**
     * Every key event calls TVOption.setIsTv; always returns false.
     */
    public static boolean dispatchKeyEvent(KeyEvent event) {
        TVOption.setIsTv();
        return false;
    }

    public static void releaseSDK() {
    }

    /**
     * launchSDK calls onComplete after storing a non-null ISDKCoreApi; launchError calls onFail.
     */
    public interface LaunchListener {
        void onComplete();

        void onFail();
    }
}
