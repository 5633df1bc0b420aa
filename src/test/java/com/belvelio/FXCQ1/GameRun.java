package com.belvelio.FXCQ1;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.stub.server.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.function.BooleanSupplier;

/** Test support: the stub server, the game's start under Robolectric, and waiting on the main looper. */
public final class GameRun {
    public static final String GAME_ID = "1001";

    private GameRun() {
    }

    /** Starts the stub server and has Retrofit see its Android host, as on a device. */
    public static void servers() {
        StubServer.start();
        StubServer.addGame(GAME_ID);
        String vm = System.getProperty("java.vm.name");
        // The property is changed only while retrofit2.Platform is loaded, and the finally
        // restores it even if loading fails.
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // Retrofit picks its platform once, from this property: on Android it answers on the main thread.
            Class.forName("retrofit2.Platform", true, GameRun.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        ShadowLog.stream = System.out;
    }

    /** The game starts with its permissions granted: MainActivity created, started and resumed. */
    public static ActivityController<MainActivity> start() {
        servers();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // setup() takes MainActivity through create, start and resume.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Runs the main looper until the condition holds; fails after 30 seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The 30 s limit is wall-clock time, not Robolectric's clock, because the answers come
        // from other threads such as the stub server.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // idle runs only what is due now. Robolectric's clock is not advanced.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                // The sleep gives other threads time to post their results to the main looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** True once the tag has logged a message that contains the text. */
    public static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Log items with a null message are skipped.
            if (item.msg != null && item.msg.contains(text)) return true;
        }
        return false;
    }
}
