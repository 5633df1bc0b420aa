/*
 * Implements the user adapter with a login that only shows a long toast over BGMainSdk's activity,
 * and it reports support for every method name.
 */
package com.calberio.sdk.impl;

import android.widget.Toast;

import com.calberio.sdk.BGMainSdk;
import com.calberio.sdk.BGUserAdapter;

public class SimpleDefaultUser extends BGUserAdapter {
    @Override
    public void login() {
        Toast.makeText(BGMainSdk.getInstance().getmActivity(), "调用[登录接口]接口成功，最后还需要经过打包工具来打出最终的渠道包", Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return true;
    }

    @Override
    public String getBGUid() {
        return "";
    }
}
