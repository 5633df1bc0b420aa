/*
 * Fallback payment plugin whose pay ignores params and only shows a long toast on the SDK
 * activity, and which reports every method as supported.
 */
package com.calberio.sdk.impl;

import android.widget.Toast;

import com.calberio.sdk.BGMainSdk;
import com.calberio.sdk.IPay;
import com.calberio.sdk.PayParams;

public class SimpleDefaultPay implements IPay {
    @Override
    public void pay(PayParams params) {
        Toast.makeText(BGMainSdk.getInstance().getmActivity(), "调用[支付接口]接口成功，参数请传正确，最后还需要经过打包工具来打出最终的渠道包", Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return true;
    }
}
