/*
 * Drives the anti-indulgence feature end to end under Robolectric. Each test starts the game at a
 * chosen local hour, starts or cancels tracking for an account through the core API, and advances
 * the main looper's clock. It then checks the codes and messages the game's listener heard and the
 * play time stored in the "anti_indulge" preferences. Notifications are captured by a dynamic
 * proxy of the game listener. Further tests press the warning dialog's button to log out, and
 * check that activity lifecycle calls are forwarded to the core implementation, with a pause
 * stopping the timer.
 */
package com.belvelio.FXCQ1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.bg.bg_sdk.anti_indulge.AntiIndulgeManager;
import com.bg.bg_sdk.model.UserModel;
import com.calberio.sdk.BGMainSdk;
import com.calberio.sdk.IBgSDKListener;
import com.calberio.sdk.dexshell.bridge.ISDKCoreApi;
import com.calberio.sdk.dexshell.core.SDKCore;
import com.callaren.common.CommonMrSdk;
import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.entity.MrError;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Anti-indulgence as a game calls it through SDKCore.getSDKCoreApi(), and the activity lifecycle that reaches it.
 * Play time runs on Robolectric's clock; the hour of day comes from java.util.Calendar, so each test sets the zone.
 */
@RunWith(RobolectricTestRunner.class)
public class AntiIndulgeTest {
    private static final Duration MINUTE = Duration.ofMinutes(1);
    /**
     * Each onAntiAddiction call is stored as its code and message joined by one space. JUnit
     * builds a new test instance per method, so the list starts empty in each test.
     */
    private final List<String> heard = new ArrayList<>();
    private ActivityController<MainActivity> game;

    @Test
    public void fiveMinutesBeforeTheLimitTheGameHearsCode3() throws Exception {
        startGame(12);
        api().startAntiIndulge("anti_a");
        // 84 minutes and 30 seconds pass the point five minutes before the 90-minute limit and no
        // other threshold, so exactly one warning is heard.
        play(84);
        assertEquals("[3 防沉迷：您的账号还有5分钟即将被强制下线。]", heard.toString());
    }

    @Test
    public void atTheLimitTheGameHearsCode1AndAgainWhenStartedLaterThatDay() throws Exception {
        startGame(12);
        api().startAntiIndulge("anti_b");
        // After 89 minutes and 30 seconds the stored time already reads 90 minutes, just as
        // play(1) elsewhere reads 2, so the stored count runs one minute ahead of the clock.
        play(89);
        assertEquals(90 * 60 * 1000L, playTime("anti_b"));
        assertEquals("1 账号已达防沉迷时长，请注意休息！", heard.get(heard.size() - 1));
        // Cleared so that the next check sees only what the second start reports.
        heard.clear();
        // Starting again the same day with the limit used up reports code 1 at once, without any
        // clock advance.
        api().startAntiIndulge("anti_b");
        assertEquals("[1 账号已达防沉迷时长，请注意休息！]", heard.toString());
    }

    @Test
    public void atNightTheGameHearsCode2AndNoTimeIsCountedTillEight() throws Exception {
        // 23 o'clock falls in the night window, so starting reports code 2 and writes no record
        // for the account.
        startGame(23);
        api().startAntiIndulge("anti_c");
        play(10);
        assertEquals("[2 防沉迷：您的账号22点以后不能登陆，请明日8点以后再次登陆。]", heard.toString());
        assertEquals(-1, playTime("anti_c"));
        // startGame replaces the manager and moves the zone to 8 o'clock. Since the night stored
        // nothing, counting begins from zero.
        startGame(8);
        api().startAntiIndulge("anti_c");
        play(1);
        assertEquals(2 * 60 * 1000L, playTime("anti_c"));
    }

    @Test
    public void cancelForgetsTheLoggedInAccount() throws Exception {
        startGame(12);
        // Tracks a logged-in account so that cancel has a session account to forget.
        login();
        api().startAntiIndulge("anti_player");
        play(1);
        assertEquals(2 * 60 * 1000L, playTime("anti_player"));
        // After cancel, a further 100 minutes, well past the limit, produce neither a stored
        // record nor any warning.
        api().cancelAntiIndulge();
        play(100);
        assertEquals(-1, playTime("anti_player"));
        assertTrue(heard.toString(), heard.isEmpty());
    }

    @Test
    public void dialogButtonLogsTheUserOut() throws Exception {
        startGame(12);
        login();
        // Records whether the logout reaches the callback the game registered.
        CommonMrSdk.getInstance().getSdkApi().registerLogout(game.get(), new MrCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                heard.add("logout");
            }

            @Override
            public void onFail(MrError error) {
                heard.add("logout failed");
            }
        });
        api().showAntiIndulgeDialog("今日游戏时间已用完");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("今日游戏时间已用完", shadowOf(dialog).getMessage().toString());
        // Pressing the positive button starts the logout. Idling the looper runs the posted
        // callbacks before the checks.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(api().isLogin());
        assertTrue(heard.toString(), heard.contains("logout"));
    }

    @Test
    public void lifecycleReachesTheSdkCoreAndPauseStopsTheTimer() throws Exception {
        startGame(12);
        List<String> reached = new ArrayList<>();
        // The core keeps its implementation in a static field. Swapping in a proxy that records
        // each on* method name and then calls the real object shows which lifecycle calls arrive.
        Field impl = SDKCore.class.getDeclaredField("sdkCoreImpl");
        impl.setAccessible(true);
        ISDKCoreApi real = (ISDKCoreApi) impl.get(null);
        impl.set(null, Proxy.newProxyInstance(ISDKCoreApi.class.getClassLoader(), new Class<?>[]{ISDKCoreApi.class},
                (proxy, method, args) -> {
                    if (method.getName().startsWith("on")) reached.add(method.getName());
                    return method.invoke(real, args);
                }));
        api().startAntiIndulge("anti_d");
        play(1);
        assertEquals(2 * 60 * 1000L, playTime("anti_d"));
        // While paused, 30 more minutes leave the stored 2 minutes unchanged.
        game.pause();
        play(30);
        assertEquals(2 * 60 * 1000L, playTime("anti_d"));
        game.resume();
        // play(0) still advances 30 seconds, and after the resume that is enough to raise the
        // stored time to 3 minutes.
        play(0);
        assertEquals(3 * 60 * 1000L, playTime("anti_d"));

        // Walks the full chain so each forwarded callback is recorded in order. onCreate and the
        // first onStart and onResume ran in startGame, before the proxy existed, which is why the
        // list begins with onPause.
        game.pause().stop().restart().resume().newIntent(new Intent());
        // Only the arrival of onActivityResult is checked, so request code 7 and the empty intent
        // play no part.
        shadowOf(game.get()).callOnActivityResult(7, Activity.RESULT_OK, new Intent());
        game.pause().stop().destroy();
        assertEquals("[onPause, onResume, onPause, onStop, onRestart, onStart, onResume, onNewIntent, onActivityResult,"
                + " onPause, onStop, onDestroy]", reached.toString());
    }

    private void startGame(int hour) throws ReflectiveOperationException {
        // AntiIndulgeManager reads the hour from java.util.Calendar (the real clock): the zone puts now at that hour.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // The offset is the wanted hour minus the UTC hour, folded into -12..11. Wanting 12 when
        // it is 3 UTC gives floorMod(21, 24) - 12 = 9, so GMT+09:00.
        int offset = Math.floorMod(hour - utcHour + 12, 24) - 12;
        // %+03d always writes a sign and two digits, for example +09 or -05.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
        // A fresh process has no account counting yet; the manager outlives the tests of one JVM.
        Field manager = AntiIndulgeManager.class.getDeclaredField("instance");
        manager.setAccessible(true);
        // With the static instance nulled, the next use builds a fresh manager.
        manager.set(null, null);
        game = GameRun.start();
        // Both init log lines contain "init on", so this waits for success or failure alike.
        GameRun.waitFor("init", () -> GameRun.logged("MainActivity", "init on"));
        // Only onAntiAddiction is recorded. equals compares identity, and every other method
        // returns null.
        BGMainSdk.getInstance().setSDKListener((IBgSDKListener) Proxy.newProxyInstance(IBgSDKListener.class.getClassLoader(),
                new Class<?>[]{IBgSDKListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onAntiAddiction")) heard.add(args[0] + " " + args[1]);
                    return method.getName().equals("equals") ? proxy == args[0] : null;
                }));
    }

    private static ISDKCoreApi api() {
        return SDKCore.getSDKCoreApi();
    }

    // One player for the whole class: the SDK keeps its login across the tests of one JVM.
    private static void login() {
        // thirdLogin answers asynchronously, so the wait below keeps running the looper until the
        // user name reaches UserModel.
        if (!api().isLogin()) api().thirdLogin("anti_player");
        GameRun.waitFor("login", () -> "anti_player".equals(UserModel.getInstance().getUserName()));
    }

    // Plays on for the given minutes (and half a minute more) of Robolectric's clock.
    private static void play(int minutes) {
        // idleFor runs every main-looper task due within the span. The extra 30 seconds let work
        // due exactly at the last whole minute run, so play(2) advances 2 minutes 30 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(MINUTE.multipliedBy(minutes).plusSeconds(30));
    }

    // The play time kept for today, or -1 when the account has no record.
    private long playTime(String account) {
        String json = game.get().getSharedPreferences("anti_indulge", 0).getString(account, null);
        // Reads playTimeToday from the stored JSON, in milliseconds, so 2 minutes reads as 120000.
        return json == null ? -1 : JsonParser.parseString(json).getAsJsonObject().get("playTimeToday").getAsLong();
    }
}
