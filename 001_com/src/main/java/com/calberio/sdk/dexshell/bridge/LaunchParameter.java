/*
 * Mutable holder for launch inputs: an Activity, extra Object arguments, a ClassLoader and an
 * SDKInterface. The constructor sets only the Activity and extras, so the ClassLoader and
 * SDKInterface stay null until their setters are called.
 */
package com.calberio.sdk.dexshell.bridge;

import android.app.Activity;

public class LaunchParameter {
    private Activity activity;
    private ClassLoader classLoader;
    /**
     * Stored exactly as passed, without copying or checking for null.
     */
    private Object[] others;

    private SDKInterface sdkInterface;

    public LaunchParameter(Activity activity, Object[] others){
        this.activity = activity;
        this.others = others;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public ClassLoader getClassLoader() {
        return classLoader;
    }

    public void setClassLoader(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    public Object[] getOthers() {
        return others;
    }

    public void setOthers(Object[] others) {
        this.others = others;
    }

    public SDKInterface getSdkInterface() {
        return sdkInterface;
    }

    public void setSdkInterface(SDKInterface sdkInterface) {
        this.sdkInterface = sdkInterface;
    }
}
