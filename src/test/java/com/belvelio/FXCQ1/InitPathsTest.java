/*
 * Runs MainActivity's start-up against the stub server on inputs the other tests leave out: the
 * server refusing the game, a test-mode switch, an analytics switch, a shadowed device-id service
 * that answers at once or only later, and permissions that are not yet granted. Each test waits
 * until MainActivity logs an init outcome, then checks which outcome it was or the state that path
 * leaves behind.
 */
package com.belvelio.FXCQ1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.bg.bg_sdk.BGSdk;
import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;
import com.bytedance.applog.AppLog;
import com.calberio.sdk.BGMainSdk;
import com.calberio.sdk.SDKParams;
import com.calberio.sdk.dexshell.utils.Global;
import com.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

/** Init through MainActivity on other input: refused init, test mode, analytics on, device id answers, permissions not yet granted. */
@RunWith(RobolectricTestRunner.class)
public class InitPathsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void awaitInit() {
        // "init on" matches both the onSuccess and the onFail log lines, so this returns on either
        // outcome.
        GameRun.waitFor("init result", () -> GameRun.logged("MainActivity", "init on"));
    }

    // bg_config.properties 读进 BGMainSdk 的 SDKParams 之后, 初始化之前改一个值
    @SuppressWarnings("unchecked")
    private static void setParam(String key, String value) throws Exception {
        // configs is private. The map is changed in place, so the SDKParams instance BGMainSdk
        // already holds sees the new value.
        Field configs = SDKParams.class.getDeclaredField("configs");
        configs.setAccessible(true);
        ((Map<String, String>) configs.get(BGMainSdk.getInstance().getSDKParams())).put(key, value);
    }

    // 服务器不认识这个游戏: 初始化请求答非200, 游戏的初始化回调收到 onFail
    @Test
    public void refusedInitReachesTheGameAsFail() {
        // servers() registers the game, so it is removed again before the activity starts.
        GameRun.servers();
        StubServer.removeGame(GameRun.GAME_ID);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Built directly instead of through GameRun.start, which would register the game again.
        Robolectric.buildActivity(MainActivity.class).setup();
        awaitInit();
        assertTrue(GameRun.logged("MainActivity", "init onFail"));
        assertFalse(GameRun.logged("MainActivity", "init onSuccess"));
    }

    // TESTMODE=true: 不经过壳(不解压插件), 通过 BGSdk.getInstance() 初始化完成
    @Test
    public void testModeSkipsTheShell() throws Exception {
        setParam("TESTMODE", "true");
        GameRun.start();
        awaitInit();
        assertTrue(GameRun.logged("MainActivity", "init onSuccess"));
        // Global.sdkFile is where the shell would unpack its plugin, so it must not exist.
        assertFalse(Global.sdkFile(app).exists());
    }

    // TT_TOGGLE=1: 统计SDK用 TT_CID 和 TT_CHANNEL 初始化
    @Test
    public void analyticsStartWithTheirIdAndChannelWhenToggled() throws Exception {
        setParam("TT_TOGGLE", "1");
        GameRun.start();
        awaitInit();
        SDKParams params = BGMainSdk.getInstance().getSDKParams();
        // AppLog.initConfig holds the configuration the analytics SDK was started with.
        assertEquals(params.getString("TT_CID"), AppLog.initConfig.aid);
        assertEquals(params.getString("TT_CHANNEL"), AppLog.initConfig.channel);
    }

    // 设备标识服务当场答出 oaid: 之后不再有超时报失败把它清掉
    @Test
    @Config(shadows = IdService.class)
    public void deviceIdAnsweredAtOnceIsKept() {
        // Set before start, so the shadow hands this supplier to the listener inside InitSdk
        // itself.
        IdService.supplier = new IdSupplier() {
            public String getOAID() {
                return "oaid-1";
            }

            public void shutDown() {
            }
        };
        GameRun.start();
        // The clock is advanced while waiting, because this path can post delayed work.
        awaitInitOnClock();
        // Another second of the clock passes, so any timeout due within it has already run before
        // the oaid is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("oaid-1", BGSdk.getInstance().getOaid());
    }

    // 设备标识服务稍后答出空 supplier: 超时仍报失败, 初始化照常完成
    @Test
    @Config(shadows = IdService.class)
    public void deviceIdAnsweredLaterWithoutSupplierStillLetsInitFinish() {
        // A null supplier makes the shadow answer only after 100 ms, reporting no support and no
        // supplier.
        IdService.supplier = null;
        GameRun.start();
        awaitInitOnClock();
        assertTrue(GameRun.logged("MainActivity", "init onSuccess"));
    }

    private static void awaitInitOnClock() {
        GameRun.waitFor("init result", () -> {
            // Each poll also advances the clock 100 ms, so delayed answers and timeouts come due
            // without any real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return GameRun.logged("MainActivity", "init on");
        });
    }

    /** A device that has the id service: it answers at once with the supplier, or later with none. */
    @Implements(MdidSdkHelper.class)
    public static class IdService {
        /**
         * Static because Robolectric calls the shadow's static method. Each test sets it before
         * start.
         */
        static IdSupplier supplier;

        @Implementation
        protected static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
            if (supplier != null) {
                // The answer arrives synchronously, before InitSdk returns 0.
                listener.OnSupport(true, supplier);
                return 0;
            }
            // The late answer is posted to the main looper, so it runs only once the test advances
            // the clock 100 ms.
            new Handler(Looper.getMainLooper()).postDelayed(() -> listener.OnSupport(false, null), 100);
            // A nonzero result, unlike the 0 returned on the synchronous path.
            return 1008614;
        }
    }

    // 权限未授予: 用请求码1申请; MainActivity 转来的结果让初始化继续
    @Test
    public void initGoesOnAfterThePermissionResult() {
        GameRun.servers();
        // No permissions are granted yet, so MainActivity asks for them instead of starting init.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        // Granted in the shadow as well, so later permission checks pass. The result is then
        // handed to the activity as the system would deliver it.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // Request code 1 is the code MainActivity asked with, as checked above.
        activity.onRequestPermissionsResult(1, request.requestedPermissions, granted);
        awaitInit();
        assertTrue(GameRun.logged("MainActivity", "init onSuccess"));
    }
}
