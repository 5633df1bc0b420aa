// Stand-in for android.support.multidex.MultiDex: does nothing, since on this host the app runs from one dex (the class path).
package android.support.multidex;

import android.content.Context;

public class MultiDex {

    /**
     * Unlike the support library, which loads secondary dex files on runtimes without native
     * multidex, this body is empty.
     */
    public static void install(Context context) {
    }
}
