/*
 * Base class for ISDK plugins. initSDK(Activity, SDKParams) stores the activity, calls
 * parseSDKParams and then the abstract initSDK(Activity), so subclasses can use parsed values
 * during init. The other ISDK methods stay abstract.
 */
package com.calberio.sdk;

import android.app.Activity;

public abstract class BGSDKAdapter implements ISDK {

    protected String msgUrl;
    protected boolean inited = false;
    public Activity context;
    private onSubDataListener subDataListener;

    protected boolean isInited() {
        return inited;
    }

    @Override
    public void initSDK(Activity context, SDKParams params) {
        this.context = context;
        parseSDKParams(params);
        initSDK(context);

    }

    protected abstract void initSDK(Activity context);

    protected abstract void parseSDKParams(SDKParams params);

    /**
     * 退出应用
     */
    @Override
    public abstract void exit();

    public interface onSubDataListener {
        void onSubData();
    }
}
