/*
 * Runs the parent application's setup, then configures and starts the X5 (TBS) web engine with the
 * speedy class loader enabled and logs whether its view layer came up. Last, it passes the
 * application to the CommonMrSdk singleton.
 */
package com.belvelio.FXCQ1;

import com.belvelio.FXCQ1.utils.MrH5Log;
import com.callaren.bgsdk.BGApplication;
import com.callaren.common.CommonMrSdk;
import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

public class MyApplication extends BGApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        //优化x5 tbs内核启动内核耗时长的问题
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("use_speedy_classloader", true);
        QbSdk.initTbsSettings(map);
        // The X5 results come back through this callback; only the view result is logged.
        QbSdk.initX5Environment(getApplicationContext(), new QbSdk.PreInitCallback() {
            public void onCoreInitFinished() {
            }
            public void onViewInitFinished(boolean result) {
                MrH5Log.show(" onViewInitFinished is " + result);
            }
        });
        CommonMrSdk.getInstance().applicationOnCreate(this);
    }
}
