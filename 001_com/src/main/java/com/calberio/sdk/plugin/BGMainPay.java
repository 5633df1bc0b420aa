/*
 * Singleton created on first getInstance call that sends payment calls to the IPay plugin from
 * PluginFactory, using SimpleDefaultPay when none is found. init must run first, because before it
 * isSupport returns false and pay does nothing.
 */
package com.calberio.sdk.plugin;

import com.calberio.sdk.IPay;
import com.calberio.sdk.PayParams;
import com.calberio.sdk.PluginFactory;
import com.calberio.sdk.impl.SimpleDefaultPay;

public class BGMainPay {
    private static BGMainPay instance;
    private IPay payPlugin;

    public static BGMainPay getInstance() {
        if (instance == null)
            instance = new BGMainPay();
        return instance;
    }

    public void init() {
        payPlugin = (IPay) PluginFactory.getInstance().initPlugin(IPay.PLUGIN_TYPE);
        // After init the plugin is never null, so the later guards only matter before init.
        if (payPlugin == null)
            payPlugin = new SimpleDefaultPay();
    }

    /**
     * 当前SDK是否支持某接口
     *
     * @param methodName 接口名称
     */
    public boolean isSupport(String methodName) {
        if (payPlugin == null)
            return false;
        return payPlugin.isSupportMethod(methodName);
    }

    public void pay(PayParams params) {
        if (payPlugin == null) {
            return;
        }
        payPlugin.pay(params);
    }
}
