/*
 * Drives the pay flow end to end under Robolectric. Each test starts the game activity, logs in
 * the one shared player, and calls CommonMrSdk.pay with a product built by product(). It then
 * either opens the BGPayActivity that the game started or checks what happened instead. The page's
 * JavaScript bridge is taken from the shadow WebView, and its h5PayResult is called directly to
 * deliver a result. Every callback outcome is added to heard, so tests compare its string form or
 * require it to be empty.
 */
package com.belvelio.FXCQ1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.bg.bg_sdk.R;
import com.bg.bg_sdk.model.UserModel;
import com.bg.bg_sdk.view.dialog.AndroidtoJs;
import com.bg.bg_sdk.view.web.BGPayActivity;
import com.bytedance.applog.GameReportHelper;
import com.calberio.sdk.BGMainSdk;
import com.calberio.sdk.SDKParams;
import com.calberio.sdk.dexshell.core.SDKCore;
import com.callaren.common.CommonMrSdk;
import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.MrPayEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Pay from the game's SdkApi: order, pre-pay, the H5 pay page and its result. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private static final String PLAYER = "pay_player";
    private MainActivity game;
    /**
     * Filled only by the callback from callback(). JUnit makes a new PayTest object for each test
     * method, so entries never carry over from one test to the next.
     */
    private final List<String> heard = new ArrayList<>();

    @Test
    public void paidOrderReachesTheGame() {
        BGPayActivity page = payAndOpenPage("yb_059"); // 0.59 yuan: truncating the float price gave 58 fen
        // The loaded URL is percent-decoded so that the JSON inside the reqJson parameter can be
        // matched as plain text.
        String url = URLDecoder.decode(shadowOf((WebView) page.findViewById(R.id.wv)).getLastLoadedUrl(), StandardCharsets.UTF_8);
        // cno is the order number the common layer kept from the pre-pay answer, and the page
        // request must carry it as outTradeNo.
        String cno = CommonMrSdk.getInstance().getThirdResponsePayData().getCno();
        assertTrue(url, url.startsWith(System.getProperty("bg.host.h5pay") + "/spay/gwayH5_payMode?reqJson="));
        assertTrue(url, url.contains("\"outTradeNo\":\"" + cno + "\"") && url.contains("\"totalFee\":59"));

        // A code of 200 from the page counts as paid. The result may reach the callback later, so
        // the test waits for heard to fill before checking it.
        bridge(page).h5PayResult("200", "支付成功");
        GameRun.waitFor("pay result", () -> !heard.isEmpty());
        assertEquals("[paid]", heard.toString());
        // After handing on a result, the pay page closes itself.
        assertTrue(page.isFinishing());
    }

    @Test
    public void unpaidPageTellsTheGameItFailed() {
        BGPayActivity page = payAndOpenPage("yb_60");
        // Any code other than 200 is a failure. The expected entry keeps the page's code, and its
        // message is the SDK's own failure text followed by the page's message.
        bridge(page).h5PayResult("1", "未支付");
        GameRun.waitFor("pay result", () -> !heard.isEmpty());
        assertEquals("[fail 1 支付失败 未支付]", heard.toString());
        assertTrue(page.isFinishing());
    }

    @Test
    public void backOnThePayPageAsksBeforeLeaving() {
        BGPayActivity page = payAndOpenPage("yb_test");
        // Back does not leave at once. It shows the pay-exit dialog: the negative button keeps the
        // page open and the positive button closes it.
        page.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.negative).performClick();
        assertFalse(page.isFinishing());
        page.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        assertTrue(page.isFinishing());
        // Leaving the page this way reports neither success nor failure to the game.
        assertTrue(heard.isEmpty());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void paidResultIsReportedToAnalyticsWithTheAmount() throws Exception {
        // Purchase reporting depends on the TT_TOGGLE config. The test switches it on by writing
        // into the private configs map of the live SDKParams instance.
        Field configs = SDKParams.class.getDeclaredField("configs");
        configs.setAccessible(true);
        ((Map<String, String>) configs.get(BGMainSdk.getInstance().getSDKParams())).put("TT_TOGGLE", "1");
        BGPayActivity page = payAndOpenPage("yb_60");
        bridge(page).h5PayResult("200", "支付成功");
        GameRun.waitFor("pay result", () -> !heard.isEmpty());
        // GameReportHelper keeps the last purchase report in static fields. The report must mark
        // success and carry 6 as the amount for yb_60.
        assertTrue(GameReportHelper.lastPurchase, GameReportHelper.lastPurchase.contains("success=true"));
        assertEquals(6, GameReportHelper.lastPurchaseAmount);
    }

    @Test
    public void refusedPrePayShowsItsMessageAndTheGameHearsNoPayment() {
        startGame();
        login();
        CommonMrSdk.getInstance().pay(game, product("yb_free"), callback());
        GameRun.waitFor("refusal", () -> "订单金额错误".equals(ShadowToast.getTextOfLatestToast()));
        // Runs the pending main-looper tasks, so that any late activity start or callback would
        // show up before the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(game).getNextStartedActivity());
        assertTrue(heard.isEmpty());
    }

    @Test
    public void notLoggedInShowsTheToastAndSendsNoPrePay() {
        startGame();
        UserModel.getInstance().clear(); // an earlier test of this JVM may have logged in
        CommonMrSdk.getInstance().pay(game, product("yb_test"), callback());
        GameRun.waitFor("toast", () -> "请先登录！".equals(ShadowToast.getTextOfLatestToast()));
        // No bgsdk log line naming /prePay is how the test confirms that no pre-pay request went
        // out.
        assertFalse(GameRun.logged("bgsdk", "/prePay"));
        assertNull(shadowOf(game).getNextStartedActivity());
        assertTrue(heard.isEmpty());
    }

    private void startGame() {
        game = GameRun.start().get();
        // The MainActivity log line beginning "init on" marks that init reached a result, whether
        // success or failure.
        GameRun.waitFor("init", () -> GameRun.logged("MainActivity", "init on"));
    }

    private BGPayActivity payAndOpenPage(String productId) {
        startGame();
        login();
        CommonMrSdk.getInstance().pay(game, product(productId), callback());
        // The game activity starts the pay page, not this test. The test waits for the pending
        // start intent and builds BGPayActivity from that same intent, so the page gets the extras
        // the SDK put in.
        GameRun.waitFor("pay page", () -> shadowOf(game).peekNextStartedActivity() != null);
        Intent intent = shadowOf(game).getNextStartedActivity();
        return Robolectric.buildActivity(BGPayActivity.class, intent).setup().get();
    }

    private static AndroidtoJs bridge(BGPayActivity page) {
        // The page registers its bridge on the WebView under the name AndroidtoJs, and the shadow
        // keeps it so the test can call it as the page script would.
        return (AndroidtoJs) shadowOf((WebView) page.findViewById(R.id.wv)).getJavascriptInterface("AndroidtoJs");
    }

    // One player for the whole class: the SDK keeps its login across the tests of one JVM.
    private static void login() {
        // Logs in only when not already logged in, so later tests reuse the standing login. The
        // wait after it confirms the player on either path.
        if (!SDKCore.getSDKCoreApi().isLogin()) SDKCore.getSDKCoreApi().thirdLogin(PLAYER);
        GameRun.waitFor("login", () -> PLAYER.equals(UserModel.getInstance().getUserName()));
    }

    private static MrPayEntity product(String productId) {
        // The role fields are fixed, and only the product id changes between tests.
        MrPayEntity entity = new MrPayEntity();
        entity.setProductid(productId);
        entity.setRoleid("r1");
        entity.setServerid("s1");
        entity.setRolename("勇者");
        entity.setRolelevel("12");
        return entity;
    }

    private MrCallback<Void> callback() {
        return new MrCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                // Outcomes are kept as strings so a whole run of them can be compared in one
                // assertEquals.
                heard.add("paid");
            }

            @Override
            public void onFail(MrError error) {
                heard.add("fail " + error.getCode() + " " + error.getMsg());
            }
        };
    }
}
