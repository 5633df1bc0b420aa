/*
 * Application lifecycle hooks for the proxy classes that BGMainSdk instantiates by reflection from
 * the BG_APPLICATION_PROXY_NAME metadata.
 */
package com.calberio.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * Application 生命周期监听
 *
 */
public interface IApplicationListener {
    void onProxyCreate(Application app);

    void onProxyAttachBaseContext(Context context);

    void onProxyConfigurationChanged(Configuration configuration);

    void onTerminate();
}
