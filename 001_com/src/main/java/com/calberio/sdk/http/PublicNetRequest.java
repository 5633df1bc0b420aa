/*
 * Sends one asynchronous GET or POST per doRequest call through Retrofit on a new OkHttp client
 * with 30-second timeouts. The outcome goes to the listener passed to that call, as code 200 with
 * the body text, -1 with empty text when no body came back, or -2 with a network-error message
 * when the call fails or the body can't be read. A logging interceptor writes URL-decoded traffic
 * to LogHelper.
 */
package com.calberio.sdk.http;

import com.calberio.sdk.BGMainSdk;
import com.calberio.sdk.utils.LogHelper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PublicNetRequest {

    private OnBGHttpResponseListener listener;

    public void doRequest(boolean isGet, String url, String cmd, Map<String, String> map, final OnBGHttpResponseListener listener) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                try {
                    // A malformed percent sequence such as "%zz" makes decode throw
                    // IllegalArgumentException, so the raw message is logged instead.
                    LogHelper.d("httplogging : " + URLDecoder.decode(message, "utf-8"));
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    e.printStackTrace();
                    LogHelper.d("httplogging exception : " + message);
                }
            }
        });
        // Debug mode logs headers and full bodies; otherwise only request and response lines.
        if (BGMainSdk.getInstance().getDebugMode())
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        else
            interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(interceptor);
        // Retrofit rejects a base URL that does not end with "/", as the default HOST_ONLINE does.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(builder.build())
                .build();
        IRequestInterface net = retrofit.create(IRequestInterface.class);
        Call<ResponseBody> call;
        // cmd and map go unchanged to the interface method chosen by isGet.
        if (isGet)
            call = net.getRequest(cmd, map);
        else
            call = net.postRequest(cmd, map);
        // The callbacks run later, so doRequest returns before the listener hears anything.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String res = "";
                if (response != null && response.body() != null) {
                    try {
                        // The whole body is read into memory here, and a read error is reported as
                        // -2, the same as a transport failure.
                        res = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onGetResponse(-2, "网络异常");
                        return;
                    }
                    listener.onGetResponse(200, res);
                } else {
                    // Retrofit leaves body() null for non-2xx status codes, so an HTTP error such
                    // as 404 arrives as -1 with empty text.
                    listener.onGetResponse(-1, "");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                listener.onGetResponse(-2, "网络异常");
            }
        });

    }

    public void setOnBGHttpResponseListener(OnBGHttpResponseListener listener) {
        this.listener = listener;
    }

    /**
     * Receives 200, -1 or -2 as set by doRequest's callback.
     */
    public interface OnBGHttpResponseListener {
        void onGetResponse(int code, String res);
    }
}
