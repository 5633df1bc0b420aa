// Stand-in for the device id service's library loader (MSA OAID SDK): there is no library to load on this host.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {

    public static void InitEntry(Context context) {
        // Nothing to load: MdidSdkHelper answers without a native library.
    }
}
