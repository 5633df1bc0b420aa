package com.belvelio.FXCQ1;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: MyApplication, then MainActivity; init runs through the shell to its result. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void initCompletesThroughTheShell() {
        GameRun.start();
        // "init on" matches either init result; the assert then requires the success one.
        GameRun.waitFor("init result", () -> GameRun.logged("MainActivity", "init on"));
        assertTrue(GameRun.logged("MainActivity", "init onSuccess"));
    }
}
