/*
 * Sends the SDK's API requests asynchronously through Retrofit over OkHttp, and downloads images.
 * request picks a host by request type and builds a new client with 30-second timeouts and a
 * logging interceptor. It then picks the interface method and attaches the common header string
 * from RequestParams. Response bodies are parsed by Gson into BaseBean and handed to
 * OnBgHttpListener, while a missing body or a transport error calls onBgRequestFail. downloadPic
 * fetches a full URL and hands a decoded Bitmap to OnBgPicDownloadListener. Retrofit on Android
 * runs these callbacks on the main thread.
 */
package com.bg.bg_sdk.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bg.bg_sdk.BGSdk;
import com.bg.bg_sdk.bean.BaseBean;
import com.bg.bg_sdk.entity.BaseEntity;
import com.bg.bg_sdk.util.MyLog;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HttpRequest {

    /**
     * Request type codes passed to request. Each one picks a host in the first switch and an
     * interface method in the second.
     */
    public static final int REQUEST_TYPE_INIT = 1;
    public static final int REQUEST_TYPE_AUTO_LOGIN = 2;
    public static final int REQUEST_TYPE_GET_ACCOUNT = 3;
    public static final int REQUEST_TYPE_LOGIN = 4;
    public static final int REQUEST_TYPE_IS_BIND_PHONE = 5;
    public static final int REQUEST_TYPE_GET_CODE = 6;
    public static final int REQUEST_TYPE_FIND_PWD = 7;
    public static final int REQUEST_TYPE_REALNAME_CERT = 8;
    public static final int REQUEST_TYPE_USERINFO = 9;
    public static final int REQUEST_TYPE_UPLOAD_PIC = 10;
    public static final int REQUEST_TYPE_UPDATE_ICON = 11;
    public static final int REQUEST_TYPE_BIND_PHONE = 12;
    public static final int REQUEST_TYPE_CHANGE_PWD = 13;
    public static final int REQUEST_TYPE_THIRD_LOGIN = 14;
    public static final int REQUEST_TYPE_EXIT_LOGIN = 15;
    public static final int REQUEST_TYPE_CP_UPLOAD_USERINFO = 16;
    public static final int REQUEST_TYPE_KEFU_INFO = 17;
    public static final int REQUEST_TYPE_PREPAY = 18;
    public static final int REQUEST_TYPE_FIND_PWD_LOGIN = 19;
    public static final int REQUEST_TYPE_GET_GAME_COIN = 20;

    /**
     * Host for the current call. The first switch in request sets it, Retrofit.Builder reads it,
     * and each call overwrites it.
     */
    private String baseUrl;

    /**
     * A fresh client is built on every call, so the log level follows the SDK debug flag at that
     * moment. reqEntity is read only for types that send a field map, which means INIT and
     * GET_ACCOUNT ignore it.
     */
    public void request(int requestType, BaseEntity reqEntity, final OnBgHttpListener listener) {
        // The game host serves init, login, logout, reporting and support calls, and the user host
        // serves account and phone calls. Prepay goes to the pay host and the game coin query to
        // the coin host.
        switch (requestType) {
            case REQUEST_TYPE_INIT:
            case REQUEST_TYPE_GET_ACCOUNT:
            case REQUEST_TYPE_GET_CODE:
            case REQUEST_TYPE_LOGIN:
            case REQUEST_TYPE_THIRD_LOGIN:
            case REQUEST_TYPE_EXIT_LOGIN:
            case REQUEST_TYPE_CP_UPLOAD_USERINFO:
            case REQUEST_TYPE_KEFU_INFO:
            case REQUEST_TYPE_FIND_PWD_LOGIN:
                baseUrl = HttpConstants.HOST_GAME;
                break;
            case REQUEST_TYPE_USERINFO:
            case REQUEST_TYPE_BIND_PHONE:
            case REQUEST_TYPE_IS_BIND_PHONE:
            case REQUEST_TYPE_REALNAME_CERT:
            case REQUEST_TYPE_CHANGE_PWD:
                baseUrl = HttpConstants.HOST_USER;
                break;
            case REQUEST_TYPE_PREPAY:
                baseUrl = HttpConstants.HOST_PAY;
                break;
            case REQUEST_TYPE_GET_GAME_COIN:
                baseUrl = HttpConstants.HOST_YXB;
                break;
        }
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                try {
                    // Log lines are URL-decoded so form-encoded fields read as text. A malformed
                    // escape, such as a lone %, throws IllegalArgumentException, and the raw line
                    // is logged instead.
                    String decode = URLDecoder.decode(message, "utf-8");
                    MyLog.d("httplogging : " + decode);
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    e.printStackTrace();
                    MyLog.d("httplogging exception : " + message);
                }
            }
        });
        // Debug mode logs headers and bodies. Otherwise only the request and response lines are
        // logged.
        if (BGSdk.getInstance().isDebug()) {
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        }
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logging);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient.build())
                .build();
        IBGRequestInterface request = retrofit.create(IBGRequestInterface.class);
        Call<ResponseBody> call = null;
        // A new RequestParams per call rebuilds the common header from the SDK's current values
        // and device data.
        String headParams = new RequestParams().getHeadParams();
        switch (requestType) {
            case REQUEST_TYPE_INIT:
                call = request.init(headParams);
                break;
            case REQUEST_TYPE_GET_ACCOUNT:
                call = request.getAccount(headParams);
                break;
            case REQUEST_TYPE_LOGIN:
                call = request.login(headParams, reqEntity.getRequestFiledMap());
                break;
            case REQUEST_TYPE_IS_BIND_PHONE:
                call = request.getIsBindPhone(headParams, reqEntity.getRequestFiledMap());
                break;
            case REQUEST_TYPE_GET_CODE:
                call = request.getCode(headParams, reqEntity.getRequestFiledMap());
                break;
            case REQUEST_TYPE_REALNAME_CERT:
                call = request.cert(headParams, reqEntity.getRequestFiledMap());
                break;
            case REQUEST_TYPE_USERINFO:
                call = request.getUserInfo(headParams, reqEntity.getRequestFiledMap());
                break;
            case REQUEST_TYPE_THIRD_LOGIN:
                call = request.thirdLogin(headParams, reqEntity.getRequestFiledMap());
                break;
            case REQUEST_TYPE_EXIT_LOGIN:
                call = request.exitLogin(headParams, reqEntity.getRequestFiledMap());
                break;
            case REQUEST_TYPE_BIND_PHONE:
                call = request.bindPhone(headParams, reqEntity.getRequestFiledMap());
                break;
            case REQUEST_TYPE_CHANGE_PWD:
                call = request.changePwd(headParams, reqEntity.getRequestFiledMap());
                break;
            case REQUEST_TYPE_FIND_PWD_LOGIN:
                call = request.findPwdLogin(headParams, reqEntity.getRequestFiledMap());
                break;
            case REQUEST_TYPE_CP_UPLOAD_USERINFO:
                call = request.uploadUserInfo(headParams, reqEntity.getRequestFiledMap());
                break;
            case REQUEST_TYPE_KEFU_INFO:
                call = request.getKefuInfo(headParams, reqEntity.getRequestFiledMap());
                break;
            case REQUEST_TYPE_PREPAY:
                call = request.prePay(headParams, reqEntity.getRequestFiledMap());
                break;
            // The game coin query is the only call sent without the common header.
            case REQUEST_TYPE_GET_GAME_COIN:
                call = request.getGameCoin(reqEntity.getRequestFiledMap());
                break;
            default:
                throw new IllegalStateException("未知网络请求类型: " + requestType);
        }

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A response without a body counts as failure. Otherwise the whole body is read
                // once as a string and parsed into BaseBean.
                if (response != null && response.body() != null) {
                    try {
                        String json = response.body().string();
                        Gson gson = new Gson();
                        BaseBean baseBean = gson.fromJson(json, BaseBean.class);
                        listener.onBgRequestSuccess(baseBean);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    MyLog.i("request type " + requestType + " response entity is null");
                    listener.onBgRequestFail();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport errors, including the 30-second timeouts, land here and report failure
                // without any detail.
                t.printStackTrace();
                listener.onBgRequestFail();
            }
        });
    }

    /**
     * Retrofit needs a base URL that ends in a slash, so the URL is cut just after its last slash.
     * For a URL ending in /icons/a.png, the base keeps everything through /icons/ and the path is
     * a.png, which download fetches relative to that base.
     */
    public void downloadPic(String url, final OnBgPicDownloadListener listener) {
        String baseUrl = url.substring(0, url.lastIndexOf("/") + 1);
        String lastUrl = url.substring(url.lastIndexOf("/") + 1, url.length());
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                try {
                    String decode = URLDecoder.decode(message, "utf-8");
                    MyLog.d("httplogging : " + decode);
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    e.printStackTrace();
                    MyLog.d("httplogging exception : " + message);
                }
            }
        });
        if (BGSdk.getInstance().isDebug()) {
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        }
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logging);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient.build())
                .build();
        IBGRequestInterface request = retrofit.create(IBGRequestInterface.class);
        Call<ResponseBody> call = request.download(lastUrl);
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A null body reports failure; decodeStream may also return null for undecodable
                // data.
                if (response != null && response.body() != null) {
                    Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                    listener.onDownloadSuccess(bitmap);
                } else {
                    // A missing body and a transport failure (below) both report -1 with the same
                    // network-error message.
                    listener.onDownloadFail(-1, "网络异常");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onDownloadFail(-1, "网络异常");
            }
        });
    }
}
