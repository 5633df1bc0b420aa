/*
 * Checks application start-up under Robolectric with ProxiedApp as the application. Before the
 * real attachBaseContext runs, the package meta-data is edited to name the test's listener class,
 * so start-up builds that class. The test then sends a configuration change and a termination
 * itself. It expects the listener to have seen all four callbacks in order, the game id to read
 * "1001", and the channel's SDK API to be the bgsdk BGSdk class.
 */
package com.belvelio.FXCQ1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.calberio.sdk.BGMainSdk;
import com.calberio.sdk.IApplicationListener;
import com.callaren.common.CommonMrSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** App start: MyApplication's own lifecycle loads the params and meta-data, runs the proxy listeners, picks the channel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.ProxiedApp.class)
public class AppStartTest {
    /**
     * Static because the framework builds the application, and the listener with it, outside any
     * test instance.
     */
    static final List<String> calls = new ArrayList<>();

    /** The game's application, with a proxy listener named in its meta-data as a game would. */
    public static class ProxiedApp extends MyApplication {
        @Override
        protected void attachBaseContext(Context base) {
            // Written before super.attachBaseContext, because the test expects the attach callback
            // from that call and the listener must be named by then.
            shadowOf(base.getPackageManager()).getInternalMutablePackageInfo(base.getPackageName())
                    .applicationInfo.metaData.putString("BG_APPLICATION_PROXY_NAME", "," + Proxy.class.getName());
            super.attachBaseContext(base);
        }
    }

    /**
     * Named in the meta-data by its class name and created from that name at start-up, so it
     * records each lifecycle call it receives.
     */
    public static class Proxy implements IApplicationListener {
        public void onProxyAttachBaseContext(Context context) { calls.add("attach"); }
        public void onProxyCreate(Application app) { calls.add("create"); }
        public void onProxyConfigurationChanged(Configuration configuration) { calls.add("config"); }
        public void onTerminate() { calls.add("terminate"); }
    }

    @Test
    public void proxyListenersGetTheApplicationLifecycleAndTheChannelIsPicked() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric creates the application but never sends a configuration change or terminate,
        // so the test calls both itself.
        app.onConfigurationChanged(new Configuration(app.getResources().getConfiguration()));
        app.onTerminate();
        assertEquals(Arrays.asList("attach", "create", "config", "terminate"), calls);
        // The expected id has the same value as GameRun.GAME_ID.
        assertEquals("1001", BGMainSdk.getInstance().getGameId());
        assertTrue(CommonMrSdk.getInstance().getSdkApi() instanceof com.callaren.bgsdk.BGSdk);
    }
}
