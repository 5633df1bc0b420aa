// Stand-in for the platform sign-in and billing SDK's request base (plain stand-in that lets the code run).
package com.callaren.sdk.entity.request;

import android.content.Context;

import com.callaren.sdk.utils.MrRequestMap;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public abstract class RequestData {
    protected Context context;

    public RequestData(Context context) {
        this.context = context;
    }

    // 公共参数: appid 与 channel 取自 assets/bg_config.properties
    public MrRequestMap buildRequestParams() {
        Properties config = new Properties();
        try (InputStream in = context.getAssets().open("bg_config.properties")) {
            config.load(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        MrRequestMap map = new MrRequestMap();
        map.put("appid", config.getProperty("BG_GAME_ID"));
        map.put("channel", config.getProperty("BG_CHANNEL"));
        return map;
    }

    public abstract String getRequestUrl();
}
