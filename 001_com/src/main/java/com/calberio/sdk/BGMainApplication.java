/*
 * Forwards each application lifecycle callback to the BGMainSdk singleton. Every override runs the
 * framework's own handling first and then makes the matching BGMainSdk call, passing along this
 * Application and any context or configuration.
 */
package com.calberio.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.support.multidex.MultiDex;

/**
 * 主渠道Application类,将应用生命周期事件转发给BGMainSdk
 */

public class BGMainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        BGMainSdk.getInstance().onAppCreate(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed before the SDK hook runs, so classes the SDK reaches from there
        // can already be loaded from secondary dex files.
        MultiDex.install(this);
        BGMainSdk.getInstance().onAppAttachBaseContext(this,base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        BGMainSdk.getInstance().onAppConfigurationChanged(this,newConfig);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        BGMainSdk.getInstance().onTerminate();
    }
}
