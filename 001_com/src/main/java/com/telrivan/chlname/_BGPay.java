/*
 * Payment adapter that keeps the Activity given at construction and hands every pay request, with
 * that Activity, to the _BGSdk singleton.
 */
package com.telrivan.chlname;

import android.app.Activity;

import com.calberio.sdk.IPay;
import com.calberio.sdk.PayParams;

public class _BGPay implements IPay {
    private Activity context;

    public _BGPay(Activity context) {
        this.context = context;
    }

    @Override
    public void pay(PayParams payParams) {
        _BGSdk.getInstance().pay(context,payParams);
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        // Returns false for every name, so callers see no optional methods.
        return false;
    }
}
