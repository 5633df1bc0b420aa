package com.calberio.sdk.dexshell.core;

import android.content.Context;

import com.calberio.sdk.dexshell.utils.Global;
import com.bg.bg_sdk.dexcore.util.LOG;
import com.calberio.sdk.http.HttpConstants;
import com.calberio.sdk.http.PublicNetRequest;
import com.calberio.sdk.utils.FileUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Singleton that asks the server for a newer plugin version. It either reuses a finished file of
 * the right size or starts UpdateDownloader, and reports through UpdatePluginCallback on the main
 * thread.
 */
public class UpdateHelper {
    public static final String TAG = "UpdateHelper";

    private static final int HAS_DOWNLOAD = 0;

    private static final int DOWNLOAD_COMPLETE = 1;

    private static final int DOWNLOAD_READY = 2;

    private static final int DISMISS_DIALOG = 3;

    private static final int SHOW_DIALOG = 4;

    private Context mContext;

    private OkHttpClient mOkHttpClient;

    private File downloadSdkFile;

    private PropertiesInfo propertiesInfo;

    private String url;

    private static UpdateHelper instance;

    private UpdateHelper() {
        mOkHttpClient = new OkHttpClient();
    }

    public static UpdateHelper getInstance() {
        if (instance == null)
            instance = new UpdateHelper();
        return instance;
    }

    /**
     * None of the later steps ever complete, so onIsNewest is reached only when getUpdateUrl
     * completes because the version is not newer.
     */
    public void init(final Context context, PropertiesInfo p, final UpdatePluginCallback callback) {
        LOG.i(TAG,"开始初始化更新助手");
        propertiesInfo = p;
        mContext = context;

        getUpdateUrl(context).flatMap(new Func1<String, Observable<Long>>() {
            @Override
            public Observable<Long> call(String mainUrl) {
                url = mainUrl;
                return getRemoteFileLength(mainUrl);
            }
        })
                .flatMap(new Func1<Long, Observable<File>>() {
                    @Override
                    public Observable<File> call(Long remoteFileLength) {
                        return searchSuitableFile(context, remoteFileLength);
                    }
                })
                .flatMap(new Func1<File, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call(File targetFile) {
                        // url is the field set by the first step.
                        return nextAction(url, context.getApplicationContext(), targetFile);
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        LOG.i(TAG, "回调插件检查更新3");
                        LOG.i(TAG, "SDK为最新,无需升级");
                        if (callback != null) {
                            callback.onIsNewest();
                        }
                    }

                    @Override
                    public void onError(Throwable e) { //检查版本失败，或者插件获取异常
                        e.printStackTrace();
                        if (callback != null) {
                            callback.onError();
                        }

                        try {
                            SDKCore.getSdkInterface();
                        } catch (Throwable iE) {
                            LOG.i("统计下载中断", "插件统计异常");
                        }
                    }

                    @Override
                    public void onNext(Integer action) {
                        LOG.i(TAG, action + "");
                        // DOWNLOAD_READY only logs. The callback fires later with
                        // DOWNLOAD_COMPLETE, and downloadSdkFile holds the file by then.
                        if (action == DOWNLOAD_COMPLETE || action == HAS_DOWNLOAD) {
                            if (callback != null) {
                                callback.onCompleteLastVersion(downloadSdkFile);
                            }
                        } else if (action == DOWNLOAD_READY) {
                            LOG.i(TAG, "准备更新");
                        }
                    }
                });
    }


    //获取服务器地址
    private Observable<String> getUpdateUrl(final Context context) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                Map<String, String> params = new HashMap<String, String>();
                params.put("k", "update_sdk");
                new PublicNetRequest().doRequest(true, HttpConstants.HOST_ONLINE, "pkey", params,
                        new PublicNetRequest.OnBGHttpResponseListener() {
                            @Override
                            public void onGetResponse(int code, String result) {
                                if (code == 200) {
                                    // data.p is itself a JSON string, so it is parsed a second
                                    // time.
                                    JsonObject jsonObject = new Gson().fromJson(result, JsonObject.class);
                                    if (jsonObject.get("code").getAsInt() == 200) {
                                        String p = jsonObject.get("data").getAsJsonObject().get("p").getAsString();
                                        JsonObject pluginInfo = new Gson().fromJson(p, JsonObject.class);
                                        // A non-numeric plugin code throws NumberFormatException
                                        // inside the listener.
                                        int currentVersion = Integer.parseInt(propertiesInfo.getPluginCode());
                                        // Only a strictly higher version starts a download; an
                                        // equal version counts as newest.
                                        if (pluginInfo.get("version").getAsInt() > currentVersion) {
                                            String downLoadUrl = pluginInfo.get("downloadurl").getAsString();
                                            subscriber.onNext(downLoadUrl);
                                        } else {
                                            subscriber.onCompleted(); //为最新不用执行之后网络操作
                                        }
                                    } else {
                                        subscriber.onError(new Throwable("bgsdk update error!"));
                                    }
                                } else {
                                    subscriber.onError(new Throwable("bgsdk network error!"));
                                }
                            }
                        });
            }
        });
    }

    private void outPutThreadName(String s){
        LOG.i("outPutThreadName",s);
    }

    //测试线程切换
    private Observable<String> test(final String url){
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                outPutThreadName(Thread.currentThread().getName());
                if (url == null || url.equals("")) {
                    subscriber.onError(new Exception("更新地址为空"));
                } else {
                    subscriber.onNext(url);
                }
            }
        });
    }

    //异步获取远程文件长度
    private Observable<Long> getRemoteFileLength(final String url) {
        // The call is enqueued, so onNext arrives on OkHttp's callback thread. The length is -1
        // when Content-Length is missing.
        return Observable.create(new Observable.OnSubscribe<Long>() {
            @Override
            public void call(final Subscriber<? super Long> subscriber) {
                outPutThreadName(Thread.currentThread().getName());
                Request.Builder builder = new Request.Builder();
                builder.addHeader("Accept-Encoding", "identity");
                Request request = builder.url(url).build();
                try {
                    mOkHttpClient.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            subscriber.onError(e);
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            long length = response.body().contentLength();
                            response.close();
                            subscriber.onNext(length);
                        }
                    });
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    //查找记录文件
    private Observable<File> searchSuitableFile(final Context context, final long remoteLength) {
        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {

                File rootDir = context.getFilesDir();
                File tempFile = Global.sdkRootFile(context);
                if (!tempFile.exists() || !tempFile.isDirectory()) {
                    tempFile.mkdirs();
                }
                File[] files = tempFile.listFiles();
                File suitableFile = null;
                if (files != null && files.length > 0) {
                    for (File file : files) {
                        String tempFileName = file.getName();
                        // A finished file has no ".part" and splits into exactly two parts
                        // starting with "plugin". The first whose size equals the remote length is
                        // reused.
                        if (tempFileName.contains(".part")) continue;

                        String[] parts = tempFileName.split("_");
                        if (parts.length != 2) {
                            continue;
                        } else if (parts[0].equals("plugin")) {
                            if (file.length() == remoteLength) {
                                suitableFile = file;
                                break;
                            }

                        }
                    }

                    // The second pass deletes ".part" files whose recorded length (fourth part)
                    // differs from the server's. A ".part" name with fewer than four parts makes
                    // split[3] throw.
                    for (File file : files) {
                        if (file == suitableFile) continue;
                        String tempFileName = file.getName();
                        if (tempFileName.contains(".part")) {
                            String [] split = tempFileName.split("_");

                            if (Long.valueOf(split[3]) != remoteLength) {
                                FileUtil.delete(file);
                            }
                        }
                    }
                }
                // Emits null when nothing is reusable, which makes nextAction download.
                subscriber.onNext(suitableFile);
            }
        });
    }

    private Observable<Integer> nextAction(final String url, final Context context, final File file) {
        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(final Subscriber<? super Integer> subscriber) {
                // An existing file is reused without downloading.
                if (file != null && file.exists() && file.isFile()) {

                    downloadSdkFile = file;
                    subscriber.onNext(HAS_DOWNLOAD);
                } else {
                    // The download runs on its own thread. DOWNLOAD_READY is emitted immediately,
                    // before this callback.
                    UpdateDownloader.getInstance().download(url, context, Global.sdkRootFile(context), new UpdateDownloader.DownloadCallback() {
                        @Override
                        public void onComplete(File file) {
                            downloadSdkFile = file;
                            subscriber.onNext(DOWNLOAD_COMPLETE);
                        }

                        @Override
                        public void onError(Throwable e) {
                            subscriber.onError(e);
                            LOG.i("下载失败", "nextAction信息：" + e.getMessage());
                        }
                    });
                    subscriber.onNext(DOWNLOAD_READY); //0已存在，1已经下好，2准备下载状态
                }
            }
        });
    }

    /**
     * Appends params as a query string, encoding values only: "?" before the first, "&" after.
     * Example: "h" with k="a b" gives "h?k=a+b". HashMap order is undefined.
     */
    private String getUrl(String url, Map<String, String> params) {
        try {
            for (String tk : params.keySet()) {
                if (!url.contains("?")) {
                    url += "?" + tk + "="
                            + URLEncoder.encode(params.get(tk), "UTF-8");
                } else {
                    url += "&" + tk + "="
                            + URLEncoder.encode(params.get(tk), "UTF-8");
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return url;
    }

    public interface UpdatePluginCallback {
        void onCompleteLastVersion(File file);        //已完成最新版，并且存在文件位置，file

        void onError();          //异常回调

        void onIsNewest();       //已为最新，不必再做操作
    }

}
