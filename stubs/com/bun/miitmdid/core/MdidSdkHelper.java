// Stand-in for the device id service's entry point (MSA OAID SDK): this host has no such service.
package com.bun.miitmdid.core;

import android.content.Context;

public class MdidSdkHelper {

    /** Returned when the device has no id service; MiitHelper reports it as a failed look-up. */
    public static final int DEVICE_NOT_SUPPORTED = 1008612;

    /**
     * Tells the listener there is no support (no supplier) and answers "device not supported",
     * so the caller carries on without an oaid.
     */
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        listener.OnSupport(false, null);
        return DEVICE_NOT_SUPPORTED;
    }
}
