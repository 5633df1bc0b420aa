package com.calberio.sdk.dexshell.core;

import android.app.ActivityManager;
import android.content.Context;

import com.calberio.sdk.dexshell.utils.Global;
import com.bg.bg_sdk.dexcore.util.LOG;
import com.calberio.sdk.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Singleton that downloads the plugin into rootDir/sdk. It resumes a leftover partial file when
 * one fits, checks the name and length, then moves the result to Global.sdkFile.
 */
public class UpdateDownloader {
    public static final String TAG = "UpdateDownloader";


    private OkHttpClient mOkHttpClient;

    private OkHttpClient okHttpClient;

    private DownloadCallback callback;

    private UpdateState updateState;

    private static UpdateDownloader instance;

    /**
     * Creates the single shared instance on first call.
     */
    public static UpdateDownloader getInstance(){
        if (instance == null)
            instance = new UpdateDownloader();
        return instance;
    }

    private UpdateDownloader() {
        mOkHttpClient = new OkHttpClient();
        okHttpClient = new OkHttpClient.Builder().readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30,TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS).build();
    }


    /**
     * The steps run in order on a new thread: remote length, then target file, then download. Each
     * call replaces updateState and callback, so getUpdateState reflects the latest call.
     * onComplete fires only after the file replaced sdkFile and cfgFile was deleted.
     */
    public void download(String mainUrl, final Context context, final File rootDir, final DownloadCallback callback){
        updateState = new UpdateState();

        this.callback = callback;


        getRemoteFileLength(mainUrl).flatMap(new Func1<Long, Observable<File>>() {
            @Override
            public Observable<File> call(Long remoteFileLength) {

                LOG.i(TAG,"plugin length:"+remoteFileLength);

                return buildTargetFile(context, rootDir, remoteFileLength);
            }
        })
        .flatMap(new Func1<File, Observable<File>>() {
            @Override
            public Observable<File> call(File targetFile) {
                return downloadFile(mainUrl, targetFile);
            }
        })
        .subscribeOn(Schedulers.newThread())
        .subscribe(new Subscriber<File>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LOG.i("下载失败","download");
                if (e != null)
                    e.printStackTrace();
                if (callback != null)
                    callback.onError(e);
            }

            @Override
            public void onNext(File file) { //这里file时放在sdk更目录下的插件
                String tempFileName = file.getName();

                LOG.i(TAG,"校验文件名-->"+tempFileName);

                // The name layout is plugin_<process>_<pid>_<length>_.dat, so
                // "plugin_com.app_1234_5000_.dat" splits into five parts with ".dat" last. A
                // process name containing "_" gives more parts and the file is rejected.
                String [] parts = tempFileName.split("_");

                if(parts.length != 5){
                    FileUtil.delete(file);
                    updateState.updateFail = true;
                    downloadFailed("下载的temp文件名由五部分组成，现在不符合规则");
                    return;
                }

                if(parts[0].equals("plugin")) {
                    String recordFileLength = parts[3];
                    LOG.i(TAG,"记录文件长度-->"+recordFileLength+"--真实文件长度-->"+file.length());
                    // The length recorded in the name must equal the bytes on disk. A mismatch
                    // means the file changed after download, so it is deleted.
                    if (Long.valueOf(recordFileLength) != file.length()) {
                        FileUtil.delete(file);
                        LOG.i(TAG,"文件长度不一致,文件被复写过");
                        updateState.updateFail = true;
                        downloadFailed("文件长度不一致,文件被复写过");
                        return;
                    }
                }else {
                    FileUtil.delete(file);
                    updateState.updateFail = true;
                    downloadFailed("下载的temp文件名由五部分组成，现在不符合规则");
                    return;
                }

                // This is only reached when the recorded and actual lengths agree, so zero here
                // means the server reported a length of 0.
                if (file.exists() && file.length() == 0) {
                    downloadFailed("文件长度为零，空文件");
                    return;
                }
                boolean reNameSuccess = false;

                File sdkFile = Global.sdkFile(context);
                if ((sdkFile.exists() || sdkFile.isFile()))
                    FileUtil.delete(sdkFile);
                boolean renameTo = file.renameTo(Global.sdkFile(context));
                LOG.i(TAG,"renameTo-->"+renameTo);
                if (renameTo) {
                    // Success needs both the rename and the deletion of cfgFile. If cfgFile does
                    // not exist, the rename stands but the update is still reported as failed.
                    File cfgFile = Global.cfgFile(context);
                    LOG.i(TAG,"cfgFile-->"+(cfgFile.exists() || cfgFile.isFile()));
                    if (cfgFile.exists() || cfgFile.isFile()) {
                        boolean delete = FileUtil.delete(cfgFile);
                        LOG.i(TAG,"delete-->"+delete);
                        if (delete) {
                            LOG.i(TAG,"sdk 升级完毕");
                            reNameSuccess = true;
                        }
                    }
                }
                // apkFile is set whether or not the rename succeeded.
                updateState.apkFile = sdkFile;
                LOG.i(TAG,"bgsdk plugin 下载完成文件-->"+sdkFile.getName()+"--位置-->"+sdkFile.getAbsolutePath());

                if (reNameSuccess) {
                    if (callback != null)
                        callback.onComplete(sdkFile);
                }else {
                    downloadFailed("最终校验没有完成");
                }
            }
        });
    }

    /**
     * Reports a check failure. No file is deleted here.
     */
    private void downloadFailed(String message){  //下载后文件校验回调失败！
        if (callback != null)
            callback.onError(new Exception(message));
    }

    //获取远程文件长度
    private Observable<Long> getRemoteFileLength(final String url){
        return Observable.create(new Observable.OnSubscribe<Long>() {
            @Override
            public void call(Subscriber<? super Long> subscriber) {
                Request.Builder builder = new Request.Builder();
                // Content-Length is -1 when the server sends none, and that -1 then ends up in the
                // file name.
                builder.addHeader("Accept-Encoding", "identity");   //这部操作设置可以获取到文件的长度
                Request request = builder.url(url).build();
                try {
                    Response response = mOkHttpClient.newCall(request).execute();
                    long remoteFileLength = response.body().contentLength();
                    // Only the headers are used, so the body is closed unread.
                    response.close();
                    updateState.fileLength = remoteFileLength;
                    subscriber.onNext(remoteFileLength);
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    //创建目标下载文件
    private Observable<File> buildTargetFile(final Context context, final File rootDir, final long remoteFileLength){
        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                // Running processes are passed on so that files named after a live process and
                // pid, including this one, are never resumed.
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningAppProcessInfo> procInfos = am.getRunningAppProcesses();
                String filePath = null;
                File downLoadFile = null;
                File dir = new File(rootDir, "sdk");
                if (!dir.exists() || !dir.isDirectory()) {
                    dir.mkdirs();
                }
                // Keeps the last matching file in listFiles order, which is not sorted.
                File[] pluginFiles = dir.listFiles();
                if (pluginFiles != null && pluginFiles.length > 0) {
                    for (File tempFile : pluginFiles) {
                        if (pickFile2ContinueDownload(tempFile, procInfos, remoteFileLength)) {
                            //取最后一个可续传的文件
                            downLoadFile = tempFile;
                        }
                    }
                }


                // The name always carries this process's name and pid, so a resumed file is
                // renamed to claim it. A null process name becomes "null".
                filePath = "plugin" + "_" + getProcessName(android.os.Process.myPid(),context)
                        + "_" + android.os.Process.myPid() + "_"
                        + remoteFileLength+"_"+".dat";

                File downFile = null;
                if (downLoadFile != null) {
                    // A resumed file keeps ".part" only if it had it.
                    if (downLoadFile.getName().contains(".part")) {
                        filePath += ".part";
                    }
                    downFile = new File(dir, filePath);
                    // The rename result is not checked; downFile is passed on regardless.
                    downLoadFile.renameTo(downFile);
                } else {
                    try {
                        filePath += ".part";
                        File file = new File(dir, filePath);
                        // If the fresh name already exists (same process and pid), downFile stays
                        // null and downloadFile reports it as already downloading.
                        if (!file.exists()) {
                            downFile = new File(dir, filePath);
                            downFile.createNewFile();
                        }
                    } catch (IOException e) {
                        subscriber.onError(e);
                        e.printStackTrace();
                    }
                }
                subscriber.onNext(downFile);
            }
        });
    }

    /**
     * True only for a regular five-part "plugin" file whose recorded length equals the server's
     * and whose process name and pid match no running process. A non-numeric length or pid part
     * throws NumberFormatException.
     */
    private boolean pickFile2ContinueDownload(File downloadFile , List<ActivityManager.RunningAppProcessInfo> procInfos, long remoteFileLength) {
        if (downloadFile.exists() && downloadFile.isFile()) {
            String tempFileName = downloadFile.getName();

            LOG.i(TAG,"校验文件名-->"+tempFileName);

            String [] parts = tempFileName.split("_");

            if(parts.length != 5) {
                return false;
            }else if(!parts[0].equals("plugin")){
                return false;
            }

            String fileRecordLength = parts[3];

            LOG.i(TAG,"文件长度-->"+fileRecordLength+"--服务器文件长度-->"+remoteFileLength);
            if(Long.valueOf(fileRecordLength) != remoteFileLength){
                LOG.i(TAG,"文件长度不一致");
                return false;
            }

            String processName = parts[1];
            String proPid = parts[2];

            for (ActivityManager.RunningAppProcessInfo info : procInfos) {
                if (info.processName.equals(processName) && Integer.valueOf(proPid) == info.pid) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Returns null when no running process has this pid.
     */
    private String getProcessName(int pid, Context context) {
        String processName = null;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            try {
                if (info.pid == pid) {
                    processName = info.processName;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return processName;
    }




    private Observable<File> downloadFile(final String url, final File targetFile){
        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                // A null target means buildTargetFile found this process's file already present.
                if (targetFile == null) {
                    LOG.i(TAG,"正在下载");
                    subscriber.onError(new Exception("正在下载"));
                    return;
                }
                // Progress starts from the bytes already on disk.
                updateState.currentLength = targetFile.length();
                updateState.rangeLength = targetFile.length();
                try {
                    byte[] buffer = new byte[8 * 1024];
                    FileOutputStream outputStream = null;
                    InputStream is = null;
                    Request.Builder builder = new Request.Builder();
                    // Resumes from the end of the existing bytes. The Range offsets refer to the
                    // uncompressed body, so compression is not requested.
                    if (targetFile.length() > 0) {
                        builder.addHeader("Range", "bytes=" + targetFile.length() + "-");
                        builder.addHeader("Accept-Encoding", "");
                    }
                    Request request = builder.url(url).build();
                    Response response = mOkHttpClient.newCall(request).execute();
                    if (response == null)
                        return;
                    // Deleting the target discards partial bytes, so the next attempt starts over.
                    if (!response.isSuccessful()) { //错误答复不写进文件
                        response.close();
                        FileUtil.delete(targetFile);
                        subscriber.onError(new Exception("下载失败:" + response.code()));
                        return;
                    }
                    is = response.body().byteStream();
                    LOG.i("downloadFile response",response.headers().toString());
                    //206 接在已下载部分之后; 200 是整个文件(服务器不支持续传), 从头写
                    outputStream = new FileOutputStream(targetFile.getAbsoluteFile(), response.code() == HttpURLConnection.HTTP_PARTIAL);
                    int readLength = 0;
                    while (true) {
                        readLength = is.read(buffer);
                        LOG.i("readLength",readLength+"");
                        if (readLength == -1)
                            break;
                        // currentLength grows per chunk for buildProgressInt.
                        updateState.currentLength += readLength;
                        outputStream.write(buffer,0,readLength);
                    }
                    outputStream.close();
                    is.close();

                    // Dropping ".part" marks the file complete, e.g. "..._5000_.dat.part" becomes
                    // "..._5000_.dat". Every ".part" occurrence is removed.
                    String newName = targetFile.getName().replace(".part", "");
                    File newFile = new File(targetFile.getParentFile(),newName);
                    if (targetFile.renameTo(newFile))
                        subscriber.onNext(newFile);
                    else
                        subscriber.onError(new Exception("下载失败"));
                } catch (IOException e) {
                    subscriber.onError(e);
                    e.printStackTrace();
                }
            }
        });
    }

    public UpdateState getUpdateState() {
        return updateState;
    }

    public interface DownloadCallback{
        void onComplete(File file);
        void onError(Throwable e);
    }

    /**
     * progress is never set in this class.
     */
    public static class UpdateState{
        public long currentLength;
        public int progress;
        public long rangeLength;
        public long fileLength;
        public File apkFile;
        public boolean updateFail = false;

        /**
         * Truncated percentage: 2500 of 5000 gives 50. With fileLength 0 the double division
         * yields NaN (cast to 0) or Infinity (cast to Integer.MAX_VALUE). A fileLength of -1 gives
         * a negative value.
         */
        public int buildProgressInt(){
            return (int) (100*(double)currentLength/(double)fileLength);
        }
    }
}
