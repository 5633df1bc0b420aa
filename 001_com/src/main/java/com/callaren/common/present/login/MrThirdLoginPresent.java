/*
 * Posts a RequestData as a form with OkHttp and turns the JSON reply into a typed callback that
 * runs on the main thread. The instance form binds a login callback and always parses
 * ThirdResponseLoginData. The static send also serves other types, such as the pay order. Each
 * call builds its own Handler and OkHttpClient.
 */
package com.callaren.common.present.login;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.callaren.common.entity.response.ThirdResponseLoginData;
import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the third-party login exchange to the common server and answers the callback on the main
 * thread: code 200 → onSuccess(data), other codes → onFail(code, message).
 */
public class MrThirdLoginPresent {
    private final MrCallback<ThirdResponseLoginData> callback;

    public MrThirdLoginPresent(Context context, MrCallback<ThirdResponseLoginData> callback) {
        this.callback = callback;
    }

    public void sendRequest(RequestData requestData) {
        send(requestData, ThirdResponseLoginData.class, callback);
    }

    /**
     * Posts the request's form; answers on the main thread with data as the given type, or the refusal.
     */
    public static <T> void send(RequestData requestData, final Class<T> type, final MrCallback<T> callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        FormBody.Builder form = new FormBody.Builder();
        // Entries with a null value are left out of the form, so the server sees those keys as
        // missing.
        for (Map.Entry<String, String> e : requestData.buildRequestParams().entrySet())
            if (e.getValue() != null) form.add(e.getKey(), e.getValue());
        Request request = new Request.Builder().url(requestData.getRequestUrl()).post(form.build()).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.onFail(new MrError(-1, "网络异常")));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Expects an object with an int code, such as {"code":200,"data":{...}}. On
                    // 200, data is read as the given type.
                    JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
                    int code = json.get("code").getAsInt();
                    if (code == 200) {
                        T data = new Gson().fromJson(json.get("data"), type);
                        mainHandler.post(() -> callback.onSuccess(data));
                    } else {
                        String message = json.get("message").getAsString();
                        mainHandler.post(() -> callback.onFail(new MrError(code, message)));
                    }
                } catch (IOException | RuntimeException e) {
                    // A missing body, non-JSON text, or a missing code or message lands here. It
                    // is reported as the same error with code -1 that a failed connection gives.
                    onFailure(call, null);
                }
            }
        });
    }
}
