/*
 * Runs the shell's start-up on inputs other than the plain path. These are a newer plug-in version
 * on the stub update server, a partial download left on disk, a resource file changed after
 * unpacking, an error code from the update gateway, a served plug-in whose length matches the
 * current one, and an answer holding a bare percent sign. Each update offer is set through
 * StubServer.setPluginUpdate and cleared after every test. Results are read from log lines, from
 * the files at Global's paths, or from callbacks.
 */
package com.belvelio.FXCQ1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.calberio.sdk.dexshell.core.PropertiesInfo;
import com.calberio.sdk.dexshell.core.SDKCore;
import com.calberio.sdk.dexshell.core.UpdateHelper;
import com.calberio.sdk.dexshell.utils.Global;
import com.calberio.sdk.http.PublicNetRequest;
import com.stub.server.StubServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/** The shell on other input: a newer plug-in on the update server, a changed plug-in file on disk, odd gateway answers. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    /**
     * The Robolectric application. Its assets hold plugin_bg.dat, and Global derives the shell's
     * file paths from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void noUpdate() {
        // Clears any offer a test made, so the next test starts with no update pending.
        StubServer.setPluginUpdate(0, null);
    }

    // 服务器有新版本: 上次下载留下的 .part 用 Range 续传, 新插件替换旧的, 解压、加载, 初始化完成
    @Test
    public void newerPluginIsDownloadedWithResumeAndLoaded() throws Exception {
        byte[] update = pluginWithVersion(2);
        File served = File.createTempFile("plugin", ".dat");
        served.deleteOnExit();
        Files.write(served.toPath(), update);
        StubServer.setPluginUpdate(2, served);
        // 只比长度: 与现有插件等长的文件会被当成已下载
        assertNotEquals(app.getAssets().open("plugin_bg.dat").readAllBytes().length, update.length);
        // Half the bytes are written as the leftover .part file, so the download must resume at
        // that offset. For a 1000-byte plug-in the answer range is bytes 500-999/.
        int half = update.length / 2;
        // The name carries the package, myPid()+1 as a process id other than this one, and the
        // full length of the served file.
        File part = new File(new File(Global.sdkRootFile(app), "sdk"), "plugin_" + app.getPackageName() + "_"
                + (android.os.Process.myPid() + 1) + "_" + update.length + "_.dat.part"); // 上次进程的下载
        part.getParentFile().mkdirs();
        Files.write(part.toPath(), Arrays.copyOf(update, half));

        GameRun.start();
        GameRun.waitFor("init result", () -> GameRun.logged("MainActivity", "init on"));
        assertTrue(GameRun.logged("MainActivity", "init onSuccess"));
        // The server's range answer is logged. It must start at half and end at the last byte
        // index, which is the length minus one.
        assertTrue(GameRun.logged("downloadFile response", "bytes " + half + "-" + (update.length - 1) + "/"));
        // After the swap, the plug-in file matches the served bytes exactly and its config reads
        // version 2.
        assertArrayEquals(update, Files.readAllBytes(Global.sdkFile(app).toPath()));
        assertTrue(new String(Files.readAllBytes(Global.cfgFile(app).toPath())).contains("sdk_version=2"));
    }

    // 首次初始化后 dexbody.res 在磁盘上被改动(md5不符): 下次启动从 assets 释放出的插件包重新解压, 初始化完成
    @Test
    public void changedResourcesAreUnpackedAgainOnTheNextStart() throws Exception {
        GameRun.start();
        GameRun.waitFor("first init result", () -> GameRun.logged("MainActivity", "init on"));
        File res = Global.resFile(app);
        byte[] unpacked = Files.readAllBytes(res.toPath());
        // Overwriting dexbody.res keeps the file's name but changes its md5, which the next start
        // must detect.
        Files.write(res.toPath(), "changed".getBytes(StandardCharsets.UTF_8));

        // 壳在内存里记着已加载的插件, 直到进程结束; 新进程里这份状态不在
        Field loaded = SDKCore.class.getDeclaredField("injectClassLoader");
        loaded.setAccessible(true);
        loaded.set(null, null);
        // Clears the captured log so that the waits below only see lines from the second start.
        ShadowLog.clear();
        // A fresh MainActivity in the same JVM plays the next launch.
        Robolectric.buildActivity(MainActivity.class).setup();
        GameRun.waitFor("second init result", () -> GameRun.logged("MainActivity", "init on"));
        assertTrue(GameRun.logged("MainActivity", "init onSuccess"));
        assertTrue(GameRun.logged("verifySDKMd5", "result->false"));
        // The re-unpacked file must equal exactly what the first start wrote.
        assertArrayEquals(unpacked, Files.readAllBytes(res.toPath()));
    }

    // 更新网关答复了错误码(HTTP 200): 不更新, 用已有插件完成初始化
    @Test
    public void gatewayErrorCodeKeepsThePluginAtHand() {
        StubServer.setPluginUpdate(-1, null);
        GameRun.start();
        GameRun.waitFor("init result", () -> GameRun.logged("MainActivity", "init on"));
        assertTrue(GameRun.logged("MainActivity", "init onSuccess"));
    }

    // 服务器上的插件与已有插件等长: 当作已下载, 回调交出已有的插件文件
    @Test
    public void pluginOfTheServedLengthIsHandedOn() throws Exception {
        GameRun.start();
        GameRun.waitFor("init result", () -> GameRun.logged("MainActivity", "init on"));
        File served = File.createTempFile("plugin", ".dat");
        served.deleteOnExit();
        // This file has the current plug-in's length but is filled with zeros. Its content does
        // not matter, because only the length is compared.
        Files.write(served.toPath(), new byte[(int) Global.sdkFile(app).length()]);
        StubServer.setPluginUpdate(2, served);
        // UpdateHelper.init is called directly with plug-in code 1, which reaches the length check
        // without another start.
        PropertiesInfo info = new PropertiesInfo(true);
        info.setPluginCode("1");
        // A one-element array lets the anonymous callback set it. The other two callbacks do
        // nothing, since only the handed-over file is checked.
        File[] handed = {null};
        UpdateHelper.getInstance().init(app, info, new UpdateHelper.UpdatePluginCallback() {
            public void onCompleteLastVersion(File file) { handed[0] = file; }
            public void onError() { }
            public void onIsNewest() { }
        });
        GameRun.waitFor("plug-in file", () -> handed[0] != null);
        assertEquals(Global.sdkFile(app), handed[0]);
    }

    // 调试模式下答复整条写进日志: 答复里有不成转义的 "%", 请求照常得到答复
    @Test
    public void answerWithAPercentSignIsDelivered() throws Exception {
        byte[] body = "{\"code\":200,\"message\":\"完成100%\"}".getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, which is read back from getAddress for the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        GameRun.servers();
        int[] code = {0};
        new PublicNetRequest().doRequest(true, "http://127.0.0.1:" + server.getAddress().getPort() + "/", "pkey",
                new HashMap<>(), (c, res) -> code[0] = c);
        // code[0] stays 0 until the callback runs, so any answer code ends the wait.
        GameRun.waitFor("answer", () -> code[0] != 0);
        server.stop(0);
        assertEquals(200, code[0]);
    }

    // 宿主 assets 里的插件包, 只把 config.properties 的 sdk_version 改掉
    private byte[] pluginWithVersion(int version) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream asset = app.getAssets().open("plugin_bg.dat");
             ZipInputStream in = new ZipInputStream(asset); ZipOutputStream out = new ZipOutputStream(bytes)) {
            // Entries are copied in order with fresh ZipEntry headers, so sizes and checksums are
            // recomputed for the changed config while every other entry keeps its bytes.
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] b = in.readAllBytes();
                if (e.getName().equals("config.properties"))
                    b = new String(b, StandardCharsets.UTF_8).replaceAll("sdk_version=\\d+", "sdk_version=" + version)
                            .getBytes(StandardCharsets.UTF_8);
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(b);
                out.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
